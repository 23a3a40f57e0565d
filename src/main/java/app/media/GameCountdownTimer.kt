/*
 * Counts a game round down and pushes the time left into the game screen chosen by kind. Each tick
 * writes the activity's time field and redraws it. The end writes zero, redraws, and opens the
 * result. The activity must match the kind, or the cast fails.
 */
package app.media

import android.os.CountDownTimer
import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.word.WordActivity

/**
 * The games' round timer (a round lasts 36 s; the caller passes the time left). Kind 0 drives
 * GuessActivity (a tick a second), kind 1 WordActivity (a tick each millisecond, as its own round
 * timer): each tick stores the time left and shows it, and the end opens the game's time-out
 * result (3 for the guess game, 0 for the word game).
 */
class GameCountdownTimer(
    private val activity: Any,
    millisInFuture: Long,
    private val kind: Int
) : CountDownTimer(millisInFuture, if (kind == 0) 1000 else 1) {

    /**
     * The time left is stored before the redraw, so the redraw shows the new value.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                val guess = activity as GuessActivity
                guess.timeLeft = millisUntilFinished
                GuessActivity.updateTimer(guess)
            }
            else -> {
                val word = activity as WordActivity
                word.timeLeftMillis = millisUntilFinished
                word.updateTimer()
            }
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> {
                val guess = activity as GuessActivity
                // Zero is written explicitly because the last tick can come before the count
                // reaches zero, for example with 400 ms still left on the guess game's one-second
                // interval.
                guess.timeLeft = 0
                GuessActivity.updateTimer(guess)
                guess.openResultScreen(3)
            }
            else -> {
                val word = activity as WordActivity
                word.timeLeftMillis = 0
                word.updateTimer()
                word.openResultScreen(0)
            }
        }
    }
}
