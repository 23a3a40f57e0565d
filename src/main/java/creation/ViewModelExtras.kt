/*
 * Holds typed values in an insertion-ordered map; set ties each value to a Key of its type, which
 * is what keeps get's unchecked cast sound.
 */
package creation

/** What a view-model request carries besides the class, by key (lifecycle's CreationExtras). */
class ViewModelExtras {
    private val values = LinkedHashMap<Key<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = values[key] as T?

    operator fun <T> set(key: Key<T>, value: T) {
        values[key] = value
    }

    /**
     * Key does not override equals, so a lookup matches only the very Key instance used in set.
     */
    class Key<T>
}
