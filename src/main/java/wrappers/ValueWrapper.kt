/*
 * Holds a fixed key and value. key() is the only way to read the key, because the field itself is
 * private.
 */
package wrappers

/** A keyed value; its value may itself be a wrapper, which ResultUnwrapper follows. */
class ValueWrapper(private val key: String, val value: Any?) {
    fun key(): String = key
}
