/*
 * A plain record with four public mutable fields defaulting to false, 0, 0 and null, and no
 * methods.
 */
package androidx.recyclerview.widget

/**
 * A prefetch task (as GapWorker's): [a] immediate, [b] the view's velocity,
 * [c] the distance to the item, [d] the RecyclerView (null once the task is cleared).
 */
class PrefetchTask {
    @JvmField var a: Boolean = false
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: RecyclerView? = null
}
