package hf

/** The minifier's name of KProperty (the delegated property). */
typealias s_2 = kotlin.reflect.KProperty<*>
