/*
 * Assembles an appcompat AlertDialog from an AlertParams: callers fill params, set the click
 * listener through f, then call c to get the dialog.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ixlefen.merge.stickermixer.funny.R

/**
 * Builds an alert as appcompat's AlertDialog.Builder does: [params] holds the parameters, f(listener)
 * sets the button's listener and c() builds the dialog from them.
 */
class AlertBuilder(context: Context) {

    @JvmField val params: AlertParams = AlertParams(context)

    fun f(listener: DialogInterface.OnClickListener): AlertBuilder {
        params.n = listener
        return this
    }

    fun c(): AlertDialog {
        val builder = AlertDialog.Builder(params.a)
            .setTitle(params.d)
            .setMessage(params.f)
            .setCancelable(params.cancelable)
        // The positive button, labelled with the open-settings string, is added only when a
        // listener was set; otherwise the dialog has no button.
        val listener = params.n
        if (listener != null) {
            builder.setPositiveButton(R.string.start_open_settings, listener)
        }
        return builder.create()
    }
}
