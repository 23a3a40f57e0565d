/*
 * Supplies the intro pager with one fragment per position. It counts the pages from
 * IntroPageFragment.PAGE_LAYOUTS, so the page count always matches the layout table.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The intro's four pages, one IntroPageFragment each. */
class IntroPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = IntroPageFragment.PAGE_LAYOUTS.size

    override fun createFragment(position: Int): Fragment = IntroPageFragment.newInstance(position)
}
