/*
 * Fills a FrameLayout with a native ad for one of three screens, chosen by adIndex: 0 is
 * MainActivity, 1 is DetailActivity, and any other value is ResultMergeActivity. When l() receives
 * a NativeAd, it inflates a NativeAdView, swaps it into the container and hands both to l_2.i().r.
 * When j() runs, it empties the container, and for every index except 0 it also clears the shared
 * AdConfig.cachedNativeAd.
 */
package app.ads

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.base.BaseActivity
import app.config.AdConfig
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import com.facebook.appevents.p_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2

class NativeAdLoadListener(
    private val owner: BaseActivity<*>,
    private val container: FrameLayout,
    private val adIndex: Int
) : p_2() {

    override fun j() {
        when (adIndex) {
            0 -> container.removeAllViews()
            1 -> { container.removeAllViews(); AdConfig.cachedNativeAd = null }
            else -> { container.removeAllViews(); AdConfig.cachedNativeAd = null }
        }
    }

    override fun l(ad: NativeAd) {
        when (adIndex) {
            0 -> {
                // If l_2.i().n() is true, the layout is native_admod_small_new_2, and if it is
                // false, the layout is native_admod_home. The owner is cast to this index's
                // activity type, so a mismatched owner throws ClassCastException.
                val adView = if (l_2.i().n())
                    LayoutInflater.from(owner as MainActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else
                    LayoutInflater.from(owner as MainActivity).inflate(R.layout.native_admod_home, null) as NativeAdView

                // Old children are removed first, so repeated loads leave a single ad view in the
                // container rather than a stack of them.
                container.removeAllViews()
                container.addView(adView)
                l_2.i().r(ad, adView)
            }
            1 -> {
                val adView = if (l_2.i().n())
                    LayoutInflater.from(owner as DetailActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else
                    LayoutInflater.from(owner as DetailActivity).inflate(R.layout.native_admod_home, null) as NativeAdView

                container.removeAllViews()
                container.addView(adView)
                l_2.i().r(ad, adView)
            }
            else -> {
                val adView = if (l_2.i().n())
                    LayoutInflater.from(owner as ResultMergeActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else
                    LayoutInflater.from(owner as ResultMergeActivity).inflate(R.layout.native_admod_home, null) as NativeAdView

                container.removeAllViews()
                container.addView(adView)
                l_2.i().r(ad, adView)
            }
        }
    }
}
