/*
 * Turns ViewPager2 page events into one of four behaviours picked by the mode a: 0 forwards to a
 * fragment max-lifecycle enforcer, 1 fans events out to a list of callbacks, 2 updates the intro
 * screen's native ad slot and button label per page, and 3 forwards scroll progress to ld.f_2. b
 * is cast to the type the mode needs only when an event arrives, so a mismatched b fails with
 * ClassCastException on the first event, not at construction. An event that a mode has no branch
 * for is ignored.
 */
package androidx.viewpager2.adapter

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.config.AdConfig
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import com.nlbn.ads.util.l_2
import app.util.AppUtils
import kotlinx.coroutines.launch
import onboarding.IntroStartLabelTask
import java.util.ArrayList
import java.util.ConcurrentModificationException

// Page change callback whose behaviour is chosen by [a]; [b] is the object it acts on.
class PageChangeCallback(val b: Any, val a: Int) : ViewPager2.OnPageChangeCallback() {

    /**
     * With no arguments, this dispatches to its own list of other callbacks, which starts empty
     * with room for three.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 1)

    /**
     * Only modes 0 and 1 react to scroll-state changes.
     */
    override fun onPageScrollStateChanged(state: Int) {
        // a is fixed at construction, so each instance keeps one behaviour for its whole life.
        when (a) {
            // Mode 0 makes the same b(false) call on both a scroll-state change and a page
            // selection.
            0 -> (b as FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
            // Changing the callback list while this loop runs raises
            // ConcurrentModificationException, which is rethrown as IllegalStateException so the
            // cause is clear.
            1 -> try { for (callback in b as List<ViewPager2.OnPageChangeCallback>) { callback.onPageScrollStateChanged(state) } } catch (e: ConcurrentModificationException) { throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e) }
        }
    }

    /**
     * Only modes 1 and 3 react to scrolling; mode 0 ignores it.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (a) {
            // Dispatches to the list in order, with the same concurrent-change guard as the
            // scroll-state branch.
            1 -> try { for (callback in b as List<ViewPager2.OnPageChangeCallback>) { callback.onPageScrolled(position, positionOffset, positionOffsetPixels) } } catch (e: ConcurrentModificationException) { throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e) }
            // The offset is passed before the position, the reverse of this method's own parameter
            // order.
            3 -> (b as ld.f_2).a(positionOffset, position)
        }
    }

    /**
     * Mode 3 ignores selection.
     */
    override fun onPageSelected(position: Int) {
        when (a) {
            0 -> (b as FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
            1 -> try { for (callback in b as List<ViewPager2.OnPageChangeCallback>) { callback.onPageSelected(position) } } catch (e: ConcurrentModificationException) { throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e) }
            // Only intro pages 0 to 3 are handled; any other position changes nothing.
            2 -> {
                // b must be the IntroActivity; its binding's frNativeAds holds the ad and tvStart
                // the button label.
                val activity = b as IntroActivity
                when (position) {
                    0 -> {
                        // Each page either loads the native ad for its own index and passes the
                        // container to AppUtils.showView, or passes it to AppUtils.hideView.
                        if (AdConfig.isLoadNativeIntro1) {
                            // The index passed matches the page position, 0 to 3.
                            activity.loadNativeAd(0)
                            AppUtils.showView(activity.binding.frNativeAds)
                        } else {
                            // hideView runs whenever the flag is off, so a slot shown on an
                            // earlier page is hidden again.
                            AppUtils.hideView(activity.binding.frNativeAds)
                        }
                        // The label is set whatever the ad branch chose.
                        activity.binding.tvStart.setText(activity.getString(R.string.string_next))
                    }
                    1 -> {
                        // Pages 1 and 3 also need l_2.i().n() to be true, not just their own flag.
                        if (AdConfig.isLoadNativeIntro2 && l_2.i().n()) {
                            activity.loadNativeAd(1)
                            AppUtils.showView(activity.binding.frNativeAds)
                        } else {
                            AppUtils.hideView(activity.binding.frNativeAds)
                        }
                        activity.binding.tvStart.setText(activity.getString(R.string.string_next))
                    }
                    2 -> {
                        // Page 2, like page 0, checks its flag alone.
                        if (AdConfig.isLoadNativeIntro3) {
                            activity.loadNativeAd(2)
                            AppUtils.showView(activity.binding.frNativeAds)
                        } else {
                            AppUtils.hideView(activity.binding.frNativeAds)
                        }
                        activity.binding.tvStart.setText(activity.getString(R.string.string_next))
                    }
                    3 -> {
                        // Same two-part check as page 1.
                        if (AdConfig.isLoadNativeIntro4 && l_2.i().n()) {
                            activity.loadNativeAd(3)
                            AppUtils.showView(activity.binding.frNativeAds)
                        } else {
                            AppUtils.hideView(activity.binding.frNativeAds)
                        }
                        // Only the last page makes this call.
                        activity.lifecycleScope.launch(block = IntroStartLabelTask(activity))
                        // The label is set here too, to the same text as on the other pages.
                        activity.binding.tvStart.setText(activity.getString(R.string.string_next))
                    }
                }
            }
        }
    }
}
