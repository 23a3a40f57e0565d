/*
 * The key is fixed at construction; sortKey always returns that same string.
 */
package holders

/** An item that sorts under its key (ItemComparator kind 7). */
class ValueHolder(private val key: String) {
    fun sortKey(): String = key
}
