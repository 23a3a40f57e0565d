/*
 * Shows a non-cancelable, full-width pause dialog in immersive mode whose Done button closes it
 * and then notifies the optional PauseCallback.
 */
package app.dialog

import app.util.LocaleHelper
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.InjectedActivity
import com.ixlefen.merge.stickermixer.funny.R

class PauseDialog(context: InjectedActivity<*>) : Dialog(
    context, R.style.CustomAlertDialog
) {
    private var context: Context
    var callback: PauseCallback? = null

    init {
        this.context = context
        LocaleHelper.applyDefaultLocale(context)
        setContentView(R.layout.dialog_pause)
        val window = window!!
        val lp = window.attributes
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width with the
        // height fitted to the layout.
        lp.width = -1
        lp.height = -2
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // The attributes object is assigned back so that the size changes take effect.
        window.attributes = lp

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val btnDone = findViewById<View>(R.id.btn_done) as ConstraintLayout
        btnDone.setOnClickListener {
            // Dismissing is skipped while the activity is finishing, but the callback below still
            // runs either way.
            if (!(context!! as Activity).isFinishing && isShowing) {
                dismiss()
            }

            if (callback != null) {
                callback?.onDone()
            }
        }
        setCancelable(false)
    }
}
