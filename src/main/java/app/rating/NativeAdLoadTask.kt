/*
 * Fills the result screen's native ad container, either with a preloaded ad taken from AdConfig or
 * by requesting a new one. When the ad flag or the u_2 check fails, it clears and hides the
 * container instead.
 */
package app.rating

import android.view.LayoutInflater
import android.view.View
import app.ads.NativeAdBinder
import app.config.AdConfig
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2

class NativeAdLoadTask(
    private val activity: ResultMergeActivity
) {

    suspend fun load() {
        if (AdConfig.resultNativeEnabled && u_2.f(activity).c()) {
            val preloadedAd = AdConfig.resultNativeAd
            if (preloadedAd != null) {
                // The root of the inflated layout must be a NativeAdView, or this cast throws
                // ClassCastException.
                val binding: NativeAdView = (if (l_2.i().n()) {
                    LayoutInflater.from(activity).inflate(R.layout.native_admod_small_new_2, null)
                } else {
                    LayoutInflater.from(activity).inflate(R.layout.native_admod_home, null)
                }) as NativeAdView

                // Old children are removed first, so a repeated load replaces the ad instead of
                // stacking views.
                activity.binding.nativeContainer.removeAllViews()
                activity.binding.nativeContainer.addView(binding)
                l_2.i().r(preloadedAd, binding)
            } else {
                l_2.i().q(
                    activity,
                    NativeAdBinder(activity, 5),
                    activity.getString(R.string.native_all)
                )
            }
        } else {
            // GONE, rather than INVISIBLE, lets the empty container take no layout space.
            activity.binding.nativeContainer.removeAllViews()
            activity.binding.nativeContainer.visibility = View.GONE
        }
    }
}
