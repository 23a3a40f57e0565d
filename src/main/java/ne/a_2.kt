package ne

/** The minifier's name of the injection provider interface. */
typealias a_2<T> = javax.inject.Provider<T>
