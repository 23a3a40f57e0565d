package app.ads

import android.app.Dialog
import android.view.View
import bf.e0_2
import com.ixlefen.merge.stickermixer.funny.MainActivity
import java.io.Serializable

class ClickHandler(
    private val target: Any,
    private val payload: Serializable,
    private val clickIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // For index 0, target must be a MainActivity and payload an e0_2 whose b is a Dialog. Any
        // other index expects the e_2 pair. A mismatch throws ClassCastException.
        when (clickIndex) {
            0 -> {
                val dialog = target as MainActivity
                val data = payload as e0_2
                // The exit flag is saved before the dialog closes and the task finishes.
                dialog.preferenceHelper.markExit()
                (data.b as Dialog).dismiss()
                dialog.finishAffinity()
            }
            else -> {
                val source = target as com.ironsource.sdk.k.e_2
                val viewName = payload as com.ironsource.sdk.k.e_2.b_2
                source.a?.a(viewName)
            }
        }
    }


}
