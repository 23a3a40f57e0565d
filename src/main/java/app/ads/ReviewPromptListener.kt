package app.ads

import android.widget.Toast
import app.dialog.RatingDialog
import app.dialog.RatingDialogListener
import app.review.AdGate
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import kotlin.system.exitProcess

class ReviewPromptListener(
    private val activity: MainActivity,
    private val dialog: RatingDialog
) : RatingDialogListener {
    /**
     * exit is fixed at true and is passed on to ReviewCompleteListener, so the review flow and
     * both buttons follow the same exit setting.
     */
    val exit = true
    override fun requestReview() {
        // adHelper is replaced with a new AdGate instance on every review request, before the
        // review flow is requested from it.
        activity.adHelper = AdGate.create(activity)
        val manager = activity.adHelper!!.requestReviewFlow()
        manager.addOnCompleteListener(ReviewCompleteListener(activity, dialog, exit))
    }

    override fun onRated() {
        Toast.makeText(activity, activity.getString(R.string.tv_thanks_for_rating), Toast.LENGTH_SHORT).show()
        activity.preferenceHelper.markRated()
        dialog.dismiss()
        if (exit) {
            activity.preferenceHelper.markExit()
            // The rating and exit flags are saved before finishAffinity and exitProcess, because
            // nothing after exitProcess runs.
            activity.finishAffinity()
            exitProcess(1)
        } else {
            activity.preferenceHelper.markStay()
        }
    }

    override fun onLater() {
        dialog.dismiss()
        activity.pageIndex = 2
        if (exit) {
            activity.preferenceHelper.markExit()
            activity.finishAffinity()
            exitProcess(1)
        } else {
            activity.preferenceHelper.markStay()
        }
    }

}
