/*
 * Wraps one AppUpdateManager created from the context and routes its listener calls through
 * ListenerRegistry, so registering and unregistering hit the same manager. Each fetchUpdateInfo
 * call returns a new Task, and callers attach their listeners to it.
 */
package inappupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Play's app-update manager for [context], with the names the splash calls it by. */
class UpdateManager(context: Context) {

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /** Where install-state listeners are registered. */
    val listenerRegistry = ListenerRegistry(appUpdateManager)

    /** Asks Play whether an update is available. */
    fun fetchUpdateInfo(): Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

    class ListenerRegistry(private val appUpdateManager: AppUpdateManager) {
        /**
         * A listener registered here keeps receiving install states until unregister is called
         * with that same instance.
         */
        fun register(listener: InstallStateUpdatedListener) = appUpdateManager.registerListener(listener)

        fun unregister(listener: InstallStateUpdatedListener) = appUpdateManager.unregisterListener(listener)
    }
}
