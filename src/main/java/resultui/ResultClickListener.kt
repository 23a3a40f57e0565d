/*
 * Handles a click on a guess-result button according to the kind fixed at construction. Every
 * branch finishes the result activity.
 */
package resultui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultguess.ResultGuessActivity

/**
 * The guess result's buttons: 0 home, any other value next, which returns to the guess game
 * (its result callback starts the round at the stored level).
 */
class ResultClickListener(
    private val activity: ResultGuessActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.startActivity(MainActivity.newIntent(activity))
                activity.finish()
            }
            else -> {
                // RESULT_OK with an empty Intent is the signal the caller acts on. The home branch
                // sets no result, so a caller waiting on this activity gets RESULT_CANCELED.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
        }
    }
}
