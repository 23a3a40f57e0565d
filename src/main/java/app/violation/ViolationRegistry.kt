/*
 * One shared instance is enough because the iterator holds no state: hasNext is always false, and
 * next throws as Iterator's contract requires.
 */
package app.violation

/** The iterator over no elements, shared by the empty sets of this package. */
class ViolationRegistry private constructor() : Iterator<Nothing> {
    override fun hasNext(): Boolean = false

    override fun next(): Nothing = throw NoSuchElementException()

    companion object {
        @JvmField
        val INSTANCE = ViolationRegistry()
    }
}
