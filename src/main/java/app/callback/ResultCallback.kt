/*
 * Only kind 6 acts on a result, by resetting GuessActivity's game; every other kind writes one
 * debug line tagged ttn with the kind and result.
 */
package app.callback

import android.util.Log

import androidx.activity.result.ActivityResultCallback

import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity

/**
 * The result callback the screens register with (target, kind):
 * kind 5 the complete screen's and kind 8 the collection screen's permission request (a grant
 * is logged, neither screen launches it), kind 6 the guess game's return from its result screen,
 * which starts a new round.
 */
class ResultCallback<T>(private val target: Any, private val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            // target must be a GuessActivity, or the cast throws ClassCastException.
            6 -> (target as GuessActivity).resetGame()
            else -> Log.d("ttn", "permission result $kind: $result")
        }
    }
}
