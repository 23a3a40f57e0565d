/*
 * Runs a step deferred as a Runnable; the constructor fixes all it needs, so run takes no input
 * and keeps no state between runs. Only kind 12 acts, and any other kind makes run do nothing.
 */
package delayed

import android.app.Activity
import com.facebook.appevents.NextActionCallback
import com.ixlefen.merge.stickermixer.funny.R
import com.nlbn.ads.util.l_2

/**
 * A step posted for later, chosen by [kind]. 12: the splash came back while its interstitial was
 * still pending; the interstitial is asked for again with the callback captured when the wait began,
 * so the flow goes on through it. With no callback yet the splash has not reached its ad step and
 * nothing is done.
 */
class DelayedAction(
    val adsManager: l_2,
    val activity: Activity,
    val callback: NextActionCallback?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            12 -> {
                // The isFinishing check keeps the call away from a screen that is already closing.
                if (callback != null && !activity.isFinishing) {
                    adsManager.o(activity, activity.getString(R.string.inter_splash), callback)
                }
            }
        }
    }
}
