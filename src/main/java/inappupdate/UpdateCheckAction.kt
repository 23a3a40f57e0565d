/*
 * Receives the result of an update check and decides what to do from manager's forceUpdate flag
 * and the reported availability. Kind 0 ends in owner.onUpdateChecked unless an immediate flow
 * actually started, so the splash is not left waiting. Kind 1 never calls owner. start wraps the
 * flow so that a failed launch is logged instead of thrown.
 */
package inappupdate

import android.content.IntentSender
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Acts on an update check of [manager], by [kind]. 0: the first check, made when the splash starts;
 * 1: the check repeated on every resume, which takes up an update already under way.
 */
class UpdateCheckAction(val manager: InAppUpdateManager, private val kind: Int) :
    OnSuccessListener<AppUpdateInfo>, OnFailureListener {

    override fun onSuccess(info: AppUpdateInfo) {
        when (kind) {
            0 -> {
                // Example: if an update is available, forceUpdate is false and FLEXIBLE is
                // allowed, the flexible flow starts and the splash is still told to go on at once.
                // If forceUpdate is true but IMMEDIATE is not allowed, no flow starts and the
                // splash goes on.
                val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                if (available && manager.forceUpdate && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // A forced update blocks the splash: declining it closes the screen (onActivityResult).
                    if (start(info, AppUpdateType.IMMEDIATE)) return
                } else if (available && !manager.forceUpdate && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // A flexible update downloads in the background while the app goes on.
                    start(info, AppUpdateType.FLEXIBLE)
                }
                manager.owner.onUpdateChecked()
            }
            else -> {
                // A flexible update that finished downloading while the app was away is installed
                // on resume before anything else.
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    manager.updateManager.appUpdateManager.completeUpdate()
                } else if (manager.forceUpdate &&
                    info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // Resumes an immediate update the user left, but only when updates are forced.
                    start(info, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }

    /** The check failed (for example there is no Play Store): the first check lets the splash go on. */
    override fun onFailure(e: Exception) {
        Log.w("InAppUpdate", "update check failed: " + e.message)
        if (kind == 0) {
            manager.owner.onUpdateChecked()
        }
    }

    private fun start(info: AppUpdateInfo, updateType: Int): Boolean {
        return try {
            manager.startUpdate(info, updateType)
            true
        } catch (e: IntentSender.SendIntentException) {
            Log.w("InAppUpdate", "update flow could not start", e)
            false
        }
    }
}
