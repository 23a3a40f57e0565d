/*
 * Handles the guess game's clicks: there is one listener per button, and the kind chooses the
 * action. It works on the activity's state directly: the timer, the media player, and the chosen
 * slot (selectedSide 1 is left, 2 is right). For done, it compares the two chosen emojis against
 * the level's answer.
 */
package app.media

import android.view.View
import androidx.core.content.ContextCompat
import app.ads.DismissHandler
import app.dialog.PauseDialog
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.word.AlertStopWordDialog

/**
 * The guess game's buttons: 0 pause, 1 back, 2 the right slot, 3 the left slot, any other value
 * done.
 */
class GuessButtonListener(
    private val activity: GuessActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The timer and the sound stop while the pause dialog is up; its dismiss handler
                // (DismissHandler kind 1) starts both again from the time left.
                activity.countdownTimer?.cancel()
                activity.hasStarted = true
                activity.mediaPlayer?.let { if (it.isPlaying) it.pause() }
                val dialog = PauseDialog(activity)
                dialog.setOnDismissListener(DismissHandler(activity, 1))
                dialog.show()
            }
            1 -> {
                // The stop dialog: the level starts again with a new 36 s, or the game closes.
                activity.countdownTimer?.cancel()
                // The dialog class is shared with the word game; the tag names this as the guess
                // game's use.
                AlertStopWordDialog(level = {
                    activity.resetGame()
                }, finish = {
                    activity.finish()
                }).show(activity.supportFragmentManager, "AlertStopGuessDialog")
            }
            2 -> {
                // Selecting the right slot shows only the right circle as selected.
                activity.selectedSide = 2
                activity.binding().ctrLeft.background =
                    ContextCompat.getDrawable(activity, R.drawable.ic_circule_unselected)
                activity.binding().ctrRight.background =
                    ContextCompat.getDrawable(activity, R.drawable.ic_circule_selected)
            }
            3 -> {
                // Mirrors the branch above for the left slot.
                activity.selectedSide = 1
                activity.binding().ctrLeft.background =
                    ContextCompat.getDrawable(activity, R.drawable.ic_circule_selected)
                activity.binding().ctrRight.background =
                    ContextCompat.getDrawable(activity, R.drawable.ic_circule_unselected)
            }
            else -> {
                // Done counts only once both slots are filled (pairState 2). The pair is right
                // in either order. A right pair on the last level opens the congratulations (4),
                // otherwise correct (1); a wrong pair opens wrong (2).
                if (activity.pairState == 2) {
                    // The timer is cancelled first so it cannot finish and open a time-out result
                    // on top of this one.
                    activity.countdownTimer?.cancel()
                    // Comparing sets ignores order, so left A and right B match the answer B, A.
                    // Choosing the same emoji twice makes a one-item set, which matches only an
                    // answer of two equal emojis.
                    val chosen = setOf(activity.leftChoice, activity.rightChoice)
                    val number = if (chosen == setOf(activity.leftEmoji, activity.rightEmoji)) {
                        if (isLastLevel()) 4 else 1
                    } else {
                        2
                    }
                    activity.openResultScreen(number)
                }
            }
        }
    }

    /** The last level is the one after which no key_guess_left_<level> string follows. */
    private fun isLastLevel(): Boolean {
        // For level 5 this asks for key_guess_left_6. getIdentifier returns 0 when no such string
        // resource exists, which marks level 5 as the last.
        val next = "key_guess_left_${activity.preferenceHelper.currentLevel + 1}"
        return activity.resources.getIdentifier(next, "string", activity.packageName) == 0
    }
}
