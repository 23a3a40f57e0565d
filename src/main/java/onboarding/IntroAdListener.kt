/*
 * Turns the result of an intro native-ad request into the state of the activity's frNativeAds
 * frame. Both callbacks first clear isAdLoading on the shared IntroActivity. One callback then
 * empties and hides the frame. The other fills the frame with a single inflated NativeAdView and
 * hands that view, with the ad, to l_2.i().r.
 */
package onboarding

import android.view.LayoutInflater
import android.view.View
import com.facebook.appevents.p_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import com.nlbn.ads.util.l_2

/**
 * Native ad callback of the intro pages. kind 0 (pages 1 and 3) shows the large language layout;
 * kind 1 (pages 0 and 2) picks the layout by l_2.i().n(). Either way the request is over, so the
 * next page change may request again.
 */
class IntroAdListener(val activity: IntroActivity, private val kind: Int) : p_2() {

    override fun j() {
        // A failed load leaves no placeholder behind.
        activity.isAdLoading = false
        activity.binding.frNativeAds.removeAllViews()
        activity.binding.frNativeAds.visibility = View.GONE
    }

    override fun l(ad: NativeAd) {
        activity.isAdLoading = false
        val layout = when (kind) {
            0 -> R.layout.layout_native_language_new
            else -> if (l_2.i().n()) R.layout.layout_native_language_new else R.layout.native_admod_language
        }
        // The layout is inflated with a null parent, so its root gets no layout params from a
        // parent. The cast needs the layout's root to be a NativeAdView, or it throws
        // ClassCastException.
        val adView = LayoutInflater.from(activity).inflate(layout, null) as NativeAdView
        // Clearing the frame first keeps at most one ad view in it when a later page change loads
        // another ad.
        activity.binding.frNativeAds.removeAllViews()
        activity.binding.frNativeAds.addView(adView)
        activity.binding.frNativeAds.visibility = View.VISIBLE
        l_2.i().r(ad, adView)
    }
}
