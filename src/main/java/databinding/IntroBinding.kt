/*
 * Inflates the intro layout and binds a dots indicator, the ad frame, the start text and a
 * ViewPager2 to @JvmField fields that Java reads directly. The four lookups run in order inside an
 * inline run block and stop at the first null; the id held at that moment names the missing view.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.ixlefen.merge.stickermixer.funny.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import views.ViewFinder

/** View binding of activity_intro (IntroActivity). */
class IntroBinding(
    private val rootView: ConstraintLayout,
    @JvmField val dotsIndicator: DotsIndicator,
    @JvmField val frNativeAds: FrameLayout,
    @JvmField val tvStart: TextView,
    @JvmField val viewPager: ViewPager2
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        // Inflates the layout and fails with the missing view's resource name if a required child is absent
        @JvmStatic
        fun inflate(inflater: LayoutInflater): IntroBinding {
            val view = inflater.inflate(R.layout.activity_intro, null, false)
            // id tracks the lookup in progress and moves forward only after the previous view was
            // found.
            var id = R.id.dots_indicator
            run {
                // A view of the wrong class here throws ClassCastException from the cast instead
                // of the missing-view error.
                val dotsIndicator = ViewFinder.findChildView(R.id.dots_indicator, view) as DotsIndicator? ?: return@run
                id = R.id.fr_native_ads
                val frNativeAds = ViewFinder.findChildView(R.id.fr_native_ads, view) as FrameLayout? ?: return@run
                id = R.id.tv_start
                val tvStart = ViewFinder.findChildView(R.id.tv_start, view) as TextView? ?: return@run
                id = R.id.view_pager
                val viewPager = ViewFinder.findChildView(R.id.view_pager, view) as ViewPager2? ?: return@run
                // The root is cast too, so activity_intro must have a ConstraintLayout at its top.
                return IntroBinding(view as ConstraintLayout, dotsIndicator, frNativeAds, tvStart, viewPager)
            }
            // If only view_pager is absent, id holds R.id.view_pager and getResourceName names it.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
