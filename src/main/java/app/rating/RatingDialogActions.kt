/*
 * Sends rating dialog callbacks to the host screen picked by kind: 0 treats the host as
 * ResultMergeActivity, and any other value treats it as SettingActivity. onRate puts a new review
 * manager on the host and requests review info, and ReviewTaskListener handles the result with the
 * matching kind. On the result screen, dismissing or rating also calls proceedAfterRating. A kind
 * that does not match the host's real type throws ClassCastException at the cast.
 */
package app.rating

import android.view.View
import android.widget.Toast
import app.ads.InjectedActivity
import app.dialog.RatingDialog
import app.dialog.RatingDialogListener
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity
import com.google.android.play.core.review.ReviewManagerFactory

class RatingDialogActions(
    val host: InjectedActivity<*>,
    val dialog: RatingDialog,
    val kind: Int
) : RatingDialogListener {
    override fun onRate() {
        when (kind) {
            0 -> {
                (host as ResultMergeActivity).run {
                    // The manager has to be stored on the host before the request, because
                    // ReviewTaskListener reads activity.manager back to launch the flow when the
                    // request completes.
                    manager = ReviewManagerFactory.create(this)

                    val request = manager!!.requestReviewFlow()
                    request.addOnCompleteListener(
                        ReviewTaskListener(
                            this,
                            dialog,
                            0,
                        )
                    )
                }
            }

            else -> {
                (host as SettingActivity).run {
                    manager = ReviewManagerFactory.create(this)

                    val request =
                        manager!!.requestReviewFlow()
                    request.addOnCompleteListener(
                        ReviewTaskListener(
                            this,
                            dialog,
                            1,
                        )
                    )
                }
            }
        }
    }

    override fun onDismiss() {
        when (kind) {
            0 -> {
                dialog.dismiss()
                (host as ResultMergeActivity).run {
                    // Only the result screen moves on after a dismissal; the settings branch just
                    // closes the dialog without casting the host.
                    preferenceHelper.proceedAfterRating()
                }
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

    override fun onRated() {
        when (kind) {
            0 -> {
                (host as ResultMergeActivity).run {
                    Toast.makeText(
                        this,
                        getString(R.string.tv_thanks_for_rating),
                        Toast.LENGTH_SHORT
                    ).show()
                    // This branch records the rating, closes the dialog and then proceeds; the
                    // settings branch records it without proceeding.
                    preferenceHelper.markRated()
                    dialog.dismiss()
                    preferenceHelper.proceedAfterRating()
                }
            }

            else -> {
                (host as SettingActivity).run {
                    preferenceHelper.markRated()
                    // Once rated, the settings screen hides its banner ad view; binding must be
                    // set by then, or the !! throws.
                    binding!!.adView.visibility = View.GONE
                    dialog.dismiss()
                }
            }
        }
    }
}
