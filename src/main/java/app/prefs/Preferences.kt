/*
 * Values are looked up by Key, whose identity is its name alone.
 */
package app.prefs

/** Stored preferences, read by key; MutablePreferences is the one kind the store holds. */
abstract class Preferences internal constructor() {
    /** A key names one value; two keys with the same name are the same key. */
    class Key<T>(val name: String) {
        /**
         * The type argument is ignored, so Key<Int>("a") equals Key<String>("a") and both reach
         * one stored value.
         */
        override fun equals(other: Any?): Boolean = other is Key<*> && name == other.name

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    abstract operator fun <T> get(key: Key<T>): T?
}
