/*
 * Builds each intro page from one of four fixed layouts. newInstance stores the page index in the
 * arguments, and onCreateView reads it back to pick the matching entry of PAGE_LAYOUTS.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlefen.merge.stickermixer.funny.R

/** One intro page: shows the layout of its position (kept in the arguments, so it survives re-creation). */
class IntroPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws IllegalStateException if the fragment was made without
        // newInstance and so has no arguments.
        val position = requireArguments().getInt(ARG_POSITION)
        // The index is used as given, so a position outside 0..3 throws
        // ArrayIndexOutOfBoundsException. attachToRoot is false because the pager attaches the
        // returned view itself.
        return inflater.inflate(PAGE_LAYOUTS[position], container, false)
    }

    companion object {
        private const val ARG_POSITION = "position"

        val PAGE_LAYOUTS = intArrayOf(
            R.layout.intro_page_1,
            R.layout.intro_page_2,
            R.layout.intro_page_3,
            R.layout.intro_page_4
        )

        fun newInstance(position: Int): IntroPageFragment {
            val fragment = IntroPageFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_POSITION, position) }
            return fragment
        }
    }
}
