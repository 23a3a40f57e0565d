/*
 * Reacts to a dialog closing according to kind. Kinds other than 1 do nothing, and the dialog
 * argument, which may be null, is never read.
 */
package dialog

import android.content.DialogInterface
import android.util.Log

/**
 * Dismiss listener chosen by [kind]. 1: the permission screen's "go to settings" dialog; its closing
 * needs no action (the screen re-reads the grant when it resumes), so it is only logged.
 */
class DismissListener(private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            1 -> Log.d("PermissionActivity", "go to settings dialog closed")
        }
    }
}
