/*
 * Holds the values AlertBuilder.c reads when it builds the dialog.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface

/**
 * An alert's parameters (as appcompat's AlertController.AlertParams), as PermissionActivity
 * fills them: [a] the context, [d] the title, [f] the message, [cancelable] whether the
 * dialog can be cancelled, [n] the button's click listener.
 */
class AlertParams(@JvmField val a: Context) {
    @JvmField var d: CharSequence? = null
    @JvmField var f: CharSequence? = null
    /**
     * Defaults to true, so the dialog can be cancelled unless the caller turns this off.
     */
    @JvmField var cancelable: Boolean = true
    @JvmField var n: DialogInterface.OnClickListener? = null
}
