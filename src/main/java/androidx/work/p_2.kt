package androidx.work

import android.app.Activity
import android.content.Context
import app.ads.NativeAdBinder
import app.config.AdConfig
import com.facebook.appevents.NextActionCallback
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.AdsPrefs

/**
 * The app's back-press interstitial and ad reloads, which the minifier merged under this name.
 */
object p_2 {
    /** Back from a screen: the "inter_back" interstitial where the remote flag and consent allow it, then the screen closes. */
    @JvmStatic
    fun l(activity: Activity) {
        if (AdConfig.isLoadInterBack && AdsPrefs.f(activity).c()) {
            AdsManager.i().o(activity, activity.getString(R.string.inter_back), object : NextActionCallback() {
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
    fun m(activity: MainActivity) {
        activity.showNativeAd()
    }

    /** The cached language ad was used: the next one is loaded into the cache (NativeAdBinder's caching kind). */
    @JvmStatic
    fun o(context: Context) {
        AdsManager.i().q(context, NativeAdBinder(context, 8), context.getString(R.string.native_language))
    }
}
