/*
 * Ties one activity to Play's update API for the splash. Constructing it registers it for install
 * states and sends the first check, whose answer UpdateCheckAction turns into an update flow or a
 * call to owner. updateManager is ready before init runs, because Kotlin initializes properties
 * and init blocks in source order. Results of the flow come back to the activity under
 * requestCode.
 */
package inappupdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import common.TaskSuccessAdapter
import updatecallback.UpdateListener

/**
 * The splash's in-app update check (Play app-update underneath). It starts as soon as it is made:
 * an update Play allows is started (immediate when [forceUpdate], else flexible); when there is none
 * to start, or the check fails (no Play Store), [owner] is told so the splash goes on. It listens to
 * install states until the splash unregisters it, and completes a flexible update once downloaded.
 */
class InAppUpdateManager(
    val activity: Activity,
    val forceUpdate: Boolean,
    val owner: UpdateListener
) : InstallStateUpdatedListener {

    /** The request code the update flow reports back with. */
    val requestCode: Int = REQUEST_CODE

    val updateManager = UpdateManager(activity)

    init {
        // Registration happens before the check is sent, so onStateUpdate already hears a flexible
        // download started by that check.
        synchronized(updateManager) {
            updateManager.listenerRegistry.register(this)
        }
        val check = UpdateCheckAction(this, 0)
        updateManager.fetchUpdateInfo()
            .addOnSuccessListener(TaskSuccessAdapter(4, check))
            .addOnFailureListener(check)
    }

    /** Starts Play's update flow of [updateType] for [info] from the activity. */
    fun startUpdate(info: AppUpdateInfo, updateType: Int) {
        updateManager.appUpdateManager.startUpdateFlowForResult(info, updateType, activity, requestCode)
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // completeUpdate installs the downloaded flexible update and restarts the app.
            updateManager.appUpdateManager.completeUpdate()
        }
    }

    companion object {
        const val REQUEST_CODE = 1221
    }
}
