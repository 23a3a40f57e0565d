/*
 * Any kind other than 4 ignores the result. With kind 4, target must be an UpdateCheckAction and
 * the result an AppUpdateInfo, or the casts throw ClassCastException.
 */
package common

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import inappupdate.UpdateCheckAction

/**
 * Hands a task's result to [target], cast by [kind]. 4: an app-update check's result for an
 * UpdateCheckAction.
 */
class TaskSuccessAdapter<T>(private val kind: Int, private val target: Any) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        when (kind) {
            4 -> (target as UpdateCheckAction).onSuccess(result as AppUpdateInfo)
        }
    }
}
