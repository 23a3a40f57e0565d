/*
 * Checks the key before the value, so an entry that is null on both sides is reported as a null
 * key.
 */
package ui

object ViewModelRegistry {
    /** A map entry may hold neither a null key nor a null value. */
    @JvmStatic
    fun checkEntry(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}
