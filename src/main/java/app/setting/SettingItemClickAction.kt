/*
 * Runs one settings-row action when invoked, with the action chosen by the code given at
 * construction; the ConstraintLayout passed in is not read. Code 0 builds a plain-text share
 * intent and shows a chooser. Code 1 opens a privacy policy page in a viewer. Code 2 opens the
 * language screen. Any other code shows a rating dialog.
 */
package app.setting

import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.RatingDialog
import app.rating.RatingDialogActions
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity
import com.nlbn.ads.util.l_2

class SettingItemClickAction(private val activity: SettingActivity, private val code: Int) :
    (ConstraintLayout) -> Unit {

    override fun invoke(p1: ConstraintLayout) {
        when (code) {
            0 -> {

                // Any exception while building or starting the share is swallowed, so a failure
                // leaves the screen unchanged with no message.
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        activity.getString(R.string.app_name)
                    )
                    // The app name, the sentence and the store link are joined with no separator
                    // between them before each is passed through trimIndent.
                    var shareMessage =
                            (activity.getString(R.string.app_name) + "Let me recommend you this application").trimIndent()
                    shareMessage =
                            (shareMessage + "https://play.google.com/store/apps/details?id=com.ixlefen.merge.stickermixer.funny").trimIndent()
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        shareMessage
                    )

                    l_2.h()
                        .f(SettingActivity::class.java)


                    // createChooser makes the system list share targets on each tap instead of
                    // using a remembered default app.
                    activity.startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }
            }
            1 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"))
                l_2.h()
                    .f(SettingActivity::class.java)

                activity.startActivity(intent)

            }
            2 -> {
                val intent = Intent(activity,LanguageActivity::class.java)
                // The from_splash extra is passed as false on this path.
                intent.putExtra("from_splash",false)
                activity.startActivity(intent)
            }
            else -> {
                val ratingDialog = RatingDialog(activity)
                ratingDialog.listener = RatingDialogActions(activity,ratingDialog,1)
                // show() can throw BadTokenException if the activity window is no longer valid,
                // and catching it here keeps the tap from crashing the app.
                try {
                    ratingDialog.show()
                }catch (exception: WindowManager.BadTokenException){
                    exception.printStackTrace()
                }

            }
        }

    }
}
