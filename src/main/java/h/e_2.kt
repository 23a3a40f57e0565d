package h

import android.content.Context
import android.content.DialogInterface

/**
 * appcompat's alert parameters (AlertController.AlertParams) under the minifier's names, as
 * PermissionActivity fills them: [a] the context, [d] the title, [f] the message, [i] whether the
 * dialog can be cancelled, [n] the button's click listener.
 */
class e_2(@JvmField val a: Context) {
    @JvmField var d: CharSequence? = null
    @JvmField var f: CharSequence? = null
    @JvmField var i: Boolean = true
    @JvmField var n: DialogInterface.OnClickListener? = null
}
