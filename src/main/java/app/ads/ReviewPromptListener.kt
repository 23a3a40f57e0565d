/*
 * Handles the three outcomes of the rating dialog for MainActivity. requestReview starts a Play
 * in-app review flow and hands its completion to ReviewCompleteListener. onRated and onLater
 * dismiss the dialog. Because exit is true, they then mark an exit, finish the activity task and
 * end the process with status 1.
 */
package app.ads

import android.widget.Toast
import app.dialog.RatingDialog
import app.dialog.RatingDialogListener
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.system.exitProcess

class ReviewPromptListener(
    private val activity: MainActivity,
    private val dialog: RatingDialog
) : RatingDialogListener {
    val exit = true
    override fun requestReview() {
        // manager is replaced with a new ReviewManager on every review request, before the
        // review flow is requested from it.
        activity.manager = ReviewManagerFactory.create(activity)
        val request = activity.manager!!.requestReviewFlow()
        request.addOnCompleteListener(ReviewCompleteListener(activity, dialog, exit))
    }

    override fun onRated() {
        // Before exiting, onRated shows a thanks toast and stores that the user has rated, while
        // onLater sets pageIndex to 2 instead.
        Toast.makeText(activity, activity.getString(R.string.tv_thanks_for_rating), Toast.LENGTH_SHORT).show()
        activity.preferenceHelper.markRated()
        dialog.dismiss()
        if (exit) {
            activity.preferenceHelper.markExit()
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
