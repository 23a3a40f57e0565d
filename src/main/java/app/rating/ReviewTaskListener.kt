/*
 * Handles completed Play review-info requests and remote-config fetches, and kind decides how
 * owner and payload are cast. For kinds 0 and 1, a successful task's ReviewInfo is saved on the
 * activity. The flow is then launched with the manager that activity already holds, and a
 * ReviewLaunchAction success callback is attached. If the task fails, the dialog closes, and the
 * result screen also proceeds. Kind 2 copies fetched boolean flags into preferences and AdConfig
 * fields. Any other kind passes the Intent payload to the owner's a method.
 */
package app.rating

import android.content.ContextWrapper
import android.content.Intent
import app.action.ReviewLaunchAction
import app.ads.CallbackAdapter
import app.config.AdConfig
import app.dialog.RatingDialog
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity
import com.ixlefen.merge.stickermixer.funny.ui.splash.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.messaging.g_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// kind 0: result screen review, 1: settings review, 2: splash remote config, otherwise a messaging intent
class ReviewTaskListener<T>(val owner: ContextWrapper, val payload: Any, val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
0 -> run {
            val activity = owner as ResultMergeActivity
            val dialog = payload as RatingDialog
            if (task.isSuccessful) {
                // T is not checked at runtime, so this cast is the first place a task of another
                // result type fails, with ClassCastException.
                activity.reviewInfo = task.result as ReviewInfo
                // Only a success listener is attached to the launch task, so ReviewLaunchAction
                // runs only when the launch succeeds.
                activity.manager!!.launchReviewFlow(activity, activity.reviewInfo!!).addOnSuccessListener(CallbackAdapter(1, ReviewLaunchAction(4, activity, dialog)))
            } else {
                // This failure path matches what RatingDialogActions.onDismiss does for kind 0:
                // close the dialog, then continue from the result screen.
                dialog.dismiss()
                activity.preferenceHelper.proceedAfterRating()
            }
            return@run
        }
        1 -> run {
            val activity = owner as SettingActivity
            val dialog = payload as RatingDialog
            if (task.isSuccessful) {
                activity.reviewInfo = task.result as ReviewInfo
                // This is the same launch as the result-screen branch, except that it passes 2 and
                // 5 to the adapter and action instead of 1 and 4.
                activity.manager!!.launchReviewFlow(activity, activity.reviewInfo!!).addOnSuccessListener(CallbackAdapter(2, ReviewLaunchAction(5, activity, dialog)))
            } else {
                // The settings screen has nothing to continue to, so a failed request only closes
                // the dialog.
                dialog.dismiss()
            }
            return@run
        }
        2 -> run {
            val activity = owner as SplashActivity
            val config = payload as FirebaseRemoteConfig
            // Flags change only on a successful fetch; after a failure, AdConfig keeps the values
            // it already had.
            if (task.isSuccessful) {
                val preferenceHelper = activity.preferenceHelper
                // A key with no fetched value and no default set in Remote Config reads as false.
                val banner = config.getBoolean("banner_collapse")
                // banner_collapse is the one value written to the activity's SharedPreferences.
                // apply() saves it asynchronously, and the other flags are only assigned to
                // AdConfig fields.
                preferenceHelper.preferences.edit().putBoolean("banner_collapse", banner).apply()
                AdConfig.isLoadNativeLanguage = config.getBoolean("is_load_native_language")
                AdConfig.isLoadNativeSettingLanguage = config.getBoolean("is_load_native_setting_language")
                AdConfig.isLoadNativeIntro1 = config.getBoolean("is_load_native_intro1")
                AdConfig.isLoadNativeIntro2 = config.getBoolean("is_load_native_intro2")
                AdConfig.isLoadNativeIntro3 = config.getBoolean("is_load_native_intro3")
                AdConfig.isLoadNativeHome = config.getBoolean("is_load_native_home")
                AdConfig.isLoadInterMerge = config.getBoolean("is_load_inter_merge")
                config.getBoolean("is_load_banner_colapse")
                AdConfig.isLoadBannerAll = config.getBoolean("is_load_banner_all")
                AdConfig.isLoadInterWord = config.getBoolean("is_load_inter_word")
                AdConfig.isLoadNativeGame = config.getBoolean("is_load_native_game")
                AdConfig.isLoadInterGuess = config.getBoolean("is_load_inter_guess")
                AdConfig.isLoadNativeGuess = config.getBoolean("is_load_native_guess")
                AdConfig.isLoadNativePermission = config.getBoolean("is_load_native_permission")
                AdConfig.isLoadNativePermission2 = config.getBoolean("is_load_native_permission2")
                AdConfig.isLoadNativeListGame = config.getBoolean("is_load_native_list_game")
                AdConfig.isLoadNativeNewEmoji = config.getBoolean("is_load_native_new_emoji")
                AdConfig.isLoadNativeDetail = config.getBoolean("is_load_native_detail")
                AdConfig.isLoadNativeResults = config.getBoolean("is_load_native_results")
                config.getBoolean("is_load_banner_colapse_home")
                config.getBoolean("config_banner_collapse")
                AdConfig.isLoadNativeLanguageSelect = config.getBoolean("is_load_native_language_select")
                AdConfig.isLoadInterIntro = config.getBoolean("is_load_inter_intro")
                AdConfig.isLoadInterItem = config.getBoolean("is_load_inter_item")
                AdConfig.isLoadInterCollection = config.getBoolean("is_load_inter_collection")
                AdConfig.isLoadInterBackCollection = config.getBoolean("is_load_inter_back_collection")
                AdConfig.isLoadNativeIntro4 = config.getBoolean("is_load_native_intro4")
                AdConfig.isLoadNativePermissionStorage = config.getBoolean("is_load_native_permission_storage")
                AdConfig.isLoadInterBack = config.getBoolean("is_load_inter_back")
                AdConfig.isLoadInterGames = config.getBoolean("is_load_inter_games")
                AdConfig.isLoadInterDetail = config.getBoolean("is_load_inter_detail")
                AdConfig.isLoadNativeExit = config.getBoolean("is_load_native_exit")
            }
            return@run
        }
        else -> run {
            // Every kind other than 0, 1 or 2 ends here, and owner and payload are cast without
            // checks, so a mismatch throws ClassCastException.
            val service = owner as g_2
            val intent = payload as Intent
            service.a(intent)
            return@run
        }
        }
    }
}
