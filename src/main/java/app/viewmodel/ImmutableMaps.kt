/*
 * Builds an unmodifiable map from a flat array of alternating keys and values, keeping insertion
 * order.
 */
package app.viewmodel

import java.util.Collections

/** Makes an unmodifiable map: create(size, keys and values alternating, builder). */
object ImmutableMaps {
    @JvmStatic
    fun create(size: Int, alternatingKeysAndValues: Array<Any?>, builder: Any?): Map<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>(size)
        for (i in 0 until size) {
            // With size 2 and [k1, v1, k2, v2], the pairs come from indexes 0 and 1, then 2 and 3;
            // the array must hold at least 2 * size items.
            val key = alternatingKeysAndValues[2 * i]
            val value = alternatingKeysAndValues[2 * i + 1]
            // A repeated key throws IllegalArgumentException; a null key is accepted.
            require(!map.containsKey(key)) { "Multiple entries with same key: $key=$value and $key=${map[key]}" }
            map[key] = value
        }
        return Collections.unmodifiableMap(map)
    }
}
