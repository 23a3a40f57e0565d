/*
 * Handles a dialog closing, with the work chosen by dismissIndex. Index 0 re-shows MainActivity's
 * native ad frame when l_2.i().n() is true. Indices 1 and 2 resume a game screen's media player
 * and may start a new countdown. Any other index passes the dialog to a library presenter. The
 * owner must have the type that its index expects, or the cast throws ClassCastException.
 */
package app.ads

import android.content.DialogInterface
import app.databinding.MainBinding
import app.media.GameCountdownTimer
import app.util.AppUtils
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.word.WordActivity
import com.nlbn.ads.util.l_2

class DismissHandler(
    private val owner: Any,
    private val dismissIndex: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when (dismissIndex) {
            0 -> {
                val activity = owner as MainActivity
                if (l_2.i().n()) {
                    val binding = activity.binding as MainBinding
                    AppUtils.showView(binding.frNativeAds)
                }
            }
            1 -> {
                val activity = owner as GuessActivity
                activity.mediaPlayer?.start()
                // The flag is cleared once the timer starts, so a later dismissal only resumes
                // audio unless the flag is set again.
                if (activity.hasStarted) {
                    activity.countdownTimer = GameCountdownTimer(activity, activity.timeLeft, 0).start()
                    activity.hasStarted = false
                }
            }
            2 -> {
                val activity = owner as WordActivity
                activity.mediaPlayer?.start()
                if (activity.isSoundEnabled) {
                    // This works like index 1, but it reads timeLeftMillis, clears isSoundEnabled
                    // and passes 1 to the timer.
                    activity.countdownTimer = GameCountdownTimer(activity, activity.timeLeftMillis, 1).start()
                    activity.isSoundEnabled = false
                }
            }
            else -> {
                com.vungle.ads.internal.presenter.r_2.a(owner as com.vungle.ads.internal.presenter.r_2, di)
            }
        }
    }


}
