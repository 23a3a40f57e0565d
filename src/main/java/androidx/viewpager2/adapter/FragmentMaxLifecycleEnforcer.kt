/*
 * A single-method interface, so any object implementing it can serve as PageChangeCallback's
 * target in mode 0.
 */
package androidx.viewpager2.adapter

/**
 * FragmentStateAdapter's max-lifecycle enforcer as mode 0 of PageChangeCallback sees it (the
 * library keeps its own package-private): updateFragmentMaxLifecycle brings the pages' fragments
 * to their max lifecycle.
 */
interface FragmentMaxLifecycleEnforcer {
    fun updateFragmentMaxLifecycle(dataSetChanged: Boolean)
}
