/*
 * Static helpers: a back press that may show an interstitial before finishing, and two native-ad
 * reloads.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.config.AdConfig
import com.facebook.appevents.NextActionCallback
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.AdsPrefs

/**
 * The app's back-press interstitial and ad reloads.
 */
object AdActions {
    /** Back from a screen: the "inter_back" interstitial where the remote flag and consent allow it, then the screen closes. */
    @JvmStatic
    fun backWithInterstitial(activity: Activity) {
        // If either check is false, the screen finishes at once with no ad.
        if (AdConfig.isLoadInterBack && AdsPrefs.f(activity).c()) {
            AdsManager.i().o(activity, activity.getString(R.string.inter_back), object : NextActionCallback() {
                // On the ad path finish happens only here, so the screen stays open until
                // onProceed is called.
                override fun onProceed() {
                    activity.finish()
                }
            })
        } else {
            activity.finish()
        }
    }

    /** A resume with ads allowed: the home screen's native slot loads again. */
    @JvmStatic
    fun reloadHomeNative(activity: MainActivity) {
        // Delegates to the activity's own showNativeAd.
        activity.showNativeAd()
    }

    /** The cached language ad was used: the next one is loaded into the cache (NativeAdBinder's caching kind). */
    @JvmStatic
    fun reloadLanguageNative(context: Context) {
        // A new NativeAdBinder with kind 8 is made per call; the ad unit comes from the
        // native_language string.
        AdsManager.i().q(context, NativeAdBinder(context, 8), context.getString(R.string.native_language))
    }
}
