/*
 * The level labels are refreshed on every return from either game, whatever result code or data
 * came back, including when the user just pressed back.
 */
package game

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixlefen.merge.stickermixer.funny.ui.game.GameActivity

/**
 * Back from a game (kind 0 the word game, kind 1 the guess game): the menu shows the levels
 * the game may have changed.
 */
class GameResultCallback(
    private val activity: GameActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult?) {
        activity.updateLevelLabels()
    }
}
