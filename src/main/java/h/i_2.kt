package h

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ixlefen.merge.stickermixer.funny.R

/**
 * appcompat's AlertDialog.Builder under the minifier's names: [c] holds the parameters, f(listener)
 * sets the button's listener and c() builds the dialog from them.
 */
class i_2(context: Context) {

    @JvmField val c: e_2 = e_2(context)

    fun f(listener: DialogInterface.OnClickListener): i_2 {
        c.n = listener
        return this
    }

    fun c(): AlertDialog {
        val builder = AlertDialog.Builder(c.a)
            .setTitle(c.d)
            .setMessage(c.f)
            .setCancelable(c.i)
        val listener = c.n
        if (listener != null) {
            builder.setPositiveButton(R.string.start_open_settings, listener)
        }
        return builder.create()
    }
}
