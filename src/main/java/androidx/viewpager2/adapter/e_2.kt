package androidx.viewpager2.adapter

/**
 * FragmentStateAdapter's max-lifecycle enforcer as mode 0 of c_2 sees it (the library keeps its own
 * package-private): b(dataSetChanged) brings the pages' fragments to their max lifecycle.
 */
interface e_2 {
    fun b(dataSetChanged: Boolean)
}
