package androidx.recyclerview.widget

/**
 * GapWorker's prefetch task under the minifier's name: [a] immediate, [b] the view's velocity,
 * [c] the distance to the item, [d] the RecyclerView (null once the task is cleared).
 */
class b0_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: RecyclerView? = null
}
