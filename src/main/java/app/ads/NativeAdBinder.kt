/*
 * Fills or clears a per-screen native ad container, with the screen chosen by the numeric type
 * given at construction. The context is cast to the activity that matches that type, so a context
 * of another activity throws ClassCastException. l inflates one of two ad layouts, puts it into
 * the screen's container and hands the ad and the view to AdsManager. j empties that container
 * and, for some types, nulls a cached ad in AdConfig, while k acts only for type 8. The AdConfig
 * fields are global state that these overrides both fill and clear.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity
import com.ixlefen.merge.stickermixer.funny.ui.game.GameActivity
import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultguess.ResultGuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.mirelor.MireLorActivity
import com.ixlefen.merge.stickermixer.funny.ui.word.WordActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager
import config.AdConfig

// Type 0..7 picks the screen whose ad container is filled; any other type only caches the loaded ad.
class NativeAdBinder(val context: Context, val type: Int) : com.facebook.appevents.p_2() {

    /**
     * j empties the container of the matching screen. Types 1, 3, 5 and 7 also null
     * AdConfig.screenNativeAd, type 2 nulls AdConfig.gameNativeAd, and types 0, 4 and 6 leave
     * every cached ad untouched. A type outside 0..7 matches no branch, so nothing happens.
     */
    override fun j() {
        when (type) {
            0 -> (context as MainActivity).binding.frAds.removeAllViews()
            1 -> {
                (context as DetailActivity).binding.frAds.removeAllViews()
                AdConfig.screenNativeAd = null
            }
            2 -> {
                (context as GameActivity).binding.frAds.removeAllViews()
                AdConfig.gameNativeAd = null
            }
            3 -> {
                (context as GuessActivity).binding.flAd.removeAllViews()
                AdConfig.screenNativeAd = null
            }
            // Like type 6, only the view is cleared here and no AdConfig field is reset.
            4 -> (context as ResultGuessActivity).binding.flAd.removeAllViews()
            5 -> {
                (context as ResultMergeActivity).binding.frAds.removeAllViews()
                AdConfig.screenNativeAd = null
            }
            6 -> (context as MireLorActivity).binding.frAds.removeAllViews()
            7 -> {
                (context as WordActivity).binding.frAds.removeAllViews()
                AdConfig.screenNativeAd = null
            }
        }
    }

    /**
     * Only type 8 reacts. The cached AdConfig.nativeAd is cleared before AdActions.reloadLanguageNative runs
     * with the same context.
     */
    override fun k() {
        when (type) {
            8 -> {
                AdConfig.nativeAd = null
                AdActions.reloadLanguageNative(context)
            }
        }
    }

    /**
     * For types 0..7, l follows the same steps: choose the layout from the boolean returned by
     * AdsManager.i().n(), inflate it, empty the container, add the new view and pass the ad with
     * that view to AdsManager.i().r. For example, type 3 with n() returning false puts a
     * native_admod_home view into GuessActivity's flAd.
     */
    override fun l(ad: NativeAd) {
        when (type) {
            0 -> {
                // The inflate has no parent, so the view stays detached until addView below. A
                // layout whose root is not a NativeAdView fails at the cast.
                val adView = if (AdsManager.i().n())
                    LayoutInflater.from(context as MainActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else LayoutInflater.from(context as MainActivity).inflate(R.layout.native_admod_home, null) as NativeAdView

                (context as MainActivity).binding.frAds.removeAllViews()
                (context as MainActivity).binding.frAds.addView(adView)
                // The ad is passed on together with a view that is already attached to the
                // container.
                AdsManager.i().r(ad, adView)
            }

            1 -> {

                // The same steps as type 0, applied to DetailActivity's frAds.
                val adView = if (AdsManager.i().n())
                    LayoutInflater.from(context as DetailActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else LayoutInflater.from(context as DetailActivity).inflate(R.layout.native_admod_home, null) as NativeAdView
                (context as DetailActivity).binding.frAds.removeAllViews()
                (context as DetailActivity).binding.frAds.addView(adView)
                AdsManager.i().r(ad, adView)
            }

            2 -> {
                // The same steps applied to GameActivity. Unlike j, this branch does not touch
                // AdConfig.gameNativeAd.
                val adView = if (AdsManager.i().n())
                    LayoutInflater.from(context as GameActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else LayoutInflater.from(context as GameActivity).inflate(R.layout.native_admod_home, null) as NativeAdView
                (context as GameActivity).binding.frAds.removeAllViews()
                (context as GameActivity).binding.frAds.addView(adView)
                AdsManager.i().r(ad, adView)
            }

            3 -> {
                // The same steps, but the target is GuessActivity's flAd rather than frAds.
                val adView = if (AdsManager.i().n())
                    LayoutInflater.from(context as GuessActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else LayoutInflater.from(context as GuessActivity).inflate(R.layout.native_admod_home, null) as NativeAdView
                (context as GuessActivity).binding.flAd.removeAllViews()
                (context as GuessActivity).binding.flAd.addView(adView)
                AdsManager.i().r(ad, adView)
            }

            4 -> {
                // The same steps applied to ResultGuessActivity's flAd.
                val adView = if (AdsManager.i().n())
                    LayoutInflater.from(context as ResultGuessActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else LayoutInflater.from(context as ResultGuessActivity).inflate(R.layout.native_admod_home, null) as NativeAdView
                (context as ResultGuessActivity).binding.flAd.removeAllViews()
                (context as ResultGuessActivity).binding.flAd.addView(adView)
                AdsManager.i().r(ad, adView)
            }

            5 -> {
                // The same steps applied to ResultMergeActivity's frAds.
                val adView = if (AdsManager.i().n())
                    LayoutInflater.from(context as ResultMergeActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else LayoutInflater.from(context as ResultMergeActivity).inflate(R.layout.native_admod_home, null) as NativeAdView
                (context as ResultMergeActivity).binding.frAds.removeAllViews()
                (context as ResultMergeActivity).binding.frAds.addView(adView)
                AdsManager.i().r(ad, adView)
            }

            6 -> {
                // The same steps applied to MireLorActivity's frAds.
                val adView = if (AdsManager.i().n())
                    LayoutInflater.from(context as MireLorActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else LayoutInflater.from(context as MireLorActivity).inflate(R.layout.native_admod_home, null) as NativeAdView
                (context as MireLorActivity).binding.frAds.removeAllViews()
                (context as MireLorActivity).binding.frAds.addView(adView)
                AdsManager.i().r(ad, adView)
            }

            7 -> {
                // The same steps applied to WordActivity's frAds. This is the last type that
                // displays an ad.
                val adView = if (AdsManager.i().n())
                    LayoutInflater.from(context as WordActivity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                else LayoutInflater.from(context as WordActivity).inflate(R.layout.native_admod_home, null) as NativeAdView
                (context as WordActivity).binding.frAds.removeAllViews()
                (context as WordActivity).binding.frAds.addView(adView)
                AdsManager.i().r(ad, adView)
            }

            else -> {
                // Any other type, 8 included, only caches the ad, and each new load replaces the
                // last one. For type 8, k nulls this field again.
                AdConfig.nativeAd = ad
            }
        }
    }
}
