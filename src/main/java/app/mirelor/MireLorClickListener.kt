/*
 * Handles taps in MireLorActivity. Action 0 opens MainActivity and closes this screen. Any other
 * action advances the shared AdConfig.countWord. It then either calls l_2.i().o with the
 * inter_word string and a SplashAdHolder, or returns RESULT_OK and finishes.
 */
package app.mirelor

import adutil.AdGate
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import callback.SplashAdHolder
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.mirelor.MireLorActivity
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import config.AdConfig

/**
 * The value of action selects the branch in onClick: 0 goes to MainActivity, and every other value
 * runs the counted result path.
 */
class MireLorClickListener(val activity: MireLorActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val intent = MainActivity.createIntent(activity)
                activity.startActivity(intent)
                // Finishing right after startActivity takes this screen off the back stack, so
                // going back from MainActivity does not return here.
                activity.finish()
            }
            else -> {
                // The counter cycles 1..3; an interstitial may be shown on the second tap of each cycle.
                AdConfig.countWord++
                Log.d("ttn", "AdsInter.countWord: ${AdConfig.countWord}")
                // This passes only when the incremented count is exactly 2, for example 1→2; the
                // steps 0→1 and 2→3 go straight to the result path.
                if (AdConfig.countWord == 2 && AdGate.canShowAd(activity)) {
                    if (AdConfig.showInterWord && u_2.f(activity).c()) {
                        // This branch neither sets a result nor finishes the activity within this
                        // method.
                        l_2.i().o(activity,
                            activity.getString(R.string.inter_word), SplashAdHolder(activity, 3)
                        )
                    } else {
                        activity.setResult(Activity.RESULT_OK, Intent())
                        activity.finish()
                    }
                } else {
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                }
                // The reset runs after the branch above, so the third tap still finishes normally;
                // the next tap then reads 1.
                if (AdConfig.countWord == 3) {
                    AdConfig.countWord = 0
                }
            }
        }

    }
}
