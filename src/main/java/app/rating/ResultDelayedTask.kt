/*
 * Runs one of two delayed actions on the result screen, chosen by type: type 0 may open the rating
 * dialog, and any other type starts the permission button's animation.
 */
package app.rating

import android.util.Log
import android.view.WindowManager
import app.dialog.RatingDialog
import app.util.AppUtils
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity

// Runnable tasks for the result screen
class ResultDelayedTask(
    private val activity: ResultMergeActivity,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Show rating dialog
                val countView = activity.preferenceHelper.preferences.getInt("count_view", 0)
                Log.d("ttn", "countView:$countView")
                if (!activity.preferenceHelper.preferences.getBoolean("rate", false)) {
                    // The listed values run from 1 to 25 in steps of 3. With "rate" still false,
                    // the dialog appears at views 1, 4, 7 and so on, but not at 8 or 28.
                    if (countView == 1 || countView == 4 || countView == 7 || countView == 10 || countView == 13 || countView == 16 || countView == 19 || countView == 22 || countView == 25) {
                        showRateDialog()
                    }
                }
            }
            else -> {
                // Animate the permission button
                activity.btnPermission.startAnimation(activity.animation)
            }
        }
    }

    private fun showRateDialog() {
        val rateDialog = RatingDialog(activity)
        rateDialog.listener = ResultDialogListener(activity, rateDialog, 0)
        rateDialog.setOnDismissListener(ResultDismissListener(activity, 2))
        try {
            rateDialog.show()
            AppUtils.hide(activity.binding.rlNative)
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }
}
