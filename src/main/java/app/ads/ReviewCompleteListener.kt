/*
 * Handles the result of requesting review info. On success it stores the info on MainActivity and
 * launches the in-app review flow. When that flow succeeds, or when the request itself failed, it
 * dismisses the rating dialog. It then either records an exit rating and ends the process, or only
 * records a rating, depending on exitOnFail.
 */
package app.ads

import com.ixlefen.merge.stickermixer.funny.MainActivity
import app.dialog.RatingDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlin.system.exitProcess

class ReviewCompleteListener(val activity: MainActivity, val ratingDialog: RatingDialog, val exitOnFail: Boolean) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // A result of any other type throws ClassCastException. manager and the stored
            // reviewInfo must be non-null below.
            activity.reviewInfo = task.result as ReviewInfo
            activity.manager!!.launchReviewFlow(activity, activity.reviewInfo!!).addOnSuccessListener(CallbackAdapter(0) {
                ratingDialog.dismiss()
                if (exitOnFail) {
                    activity.preferenceHelper.recordExitRating()
                    // finishAffinity closes the task's activities before exitProcess(1) stops the
                    // whole process.
                    activity.finishAffinity()
                    exitProcess(1)
                } else {
                    activity.preferenceHelper.recordRating()
                }
            })
        } else {
            ratingDialog.dismiss()
            if (exitOnFail) {
                activity.preferenceHelper.recordExitRating()
                activity.finishAffinity()
                exitProcess(1)
            } else {
                activity.preferenceHelper.recordRating()
            }
        }
    }
}
