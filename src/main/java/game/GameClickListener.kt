/*
 * One listener class serves the menu's buttons, with the kind chosen at creation. Games open
 * through the activity's result launchers instead of startActivity, so the menu hears back when a
 * game ends.
 */
package game

import android.content.Intent
import android.view.View
import com.ixlefen.merge.stickermixer.funny.ui.game.GameActivity
import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.word.WordActivity

/** Games menu buttons: 0 opens the word game, 1 the guess game, any other value goes back. */
class GameClickListener(
    private val activity: GameActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.firstResultLauncher.launch(Intent(activity, WordActivity::class.java))
            1 -> activity.secondResultLauncher.launch(Intent(activity, GuessActivity::class.java))
            else -> activity.onBackPressed()
        }
    }
}
