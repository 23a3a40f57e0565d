/*
 * Two nulls compare as 0; two non-null values use compareTo.
 */
package comparison

/** Null-safe comparison of two comparable values (null first). */
object ComparisonUtil {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
