/*
 * Continues the splash flow after the update check. It builds a SplashAdHolder of kind 0 and
 * stores it as the activity's splashAd. It then passes the holder to l_2.i().o, or calls onProceed
 * at once when u_2.f(activity).c() is false.
 */
package updatecallback

import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.splash.SplashActivity
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import splashads.SplashAdHolder

/**
 * Told by the splash's update check when there is nothing to install now. The splash then goes on
 * through its interstitial step: the SplashAdHolder (kept as the splash's splashAd) opens the next
 * screen once the ad is over, or at once when ads may not be requested.
 */
class UpdateListener(val activity: SplashActivity) {

    fun onUpdateChecked() {
        // A splash that is already closing or destroyed must not start another screen, so the call
        // is dropped.
        if (activity.isFinishing || activity.isDestroyed) return
        val holder = SplashAdHolder(activity, 0)
        activity.splashAd = holder
        if (u_2.f(activity).c()) {
            l_2.i().o(activity, activity.getString(R.string.inter_splash), holder)
        } else {
            holder.onProceed()
        }
    }
}
