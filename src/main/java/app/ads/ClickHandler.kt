package app.ads

import android.app.Dialog
import android.view.View
import com.ixlefen.merge.stickermixer.funny.MainActivity
import java.io.Serializable

class ClickHandler(
    private val target: Any,
    private val payload: Serializable,
    private val clickIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // For index 0, target must be a MainActivity and payload a DialogRef holding a Dialog. Any
        // other index expects the e_2 pair. A mismatch throws ClassCastException.
        when (clickIndex) {
            0 -> {
                val activity = target as MainActivity
                val data = payload as DialogRef
                // The exit flag is saved before the dialog closes and the task finishes.
                activity.preferenceHelper.markExit()
                (data.dialog as Dialog).dismiss()
                activity.finishAffinity()
            }
            else -> {
                val source = target as com.ironsource.sdk.k.e_2
                val viewName = payload as com.ironsource.sdk.k.e_2.b_2
                source.a?.a(viewName)
            }
        }
    }


}
