// Stand-in for Facebook Login's device-auth dialog fragment (com.facebook.login.i_2): its content view and current request.
package com.facebook.login

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

open class i_2 : DialogFragment() {

    /** The current device request, null before one starts. */
    @JvmField var m: RequestState? = null

    private var codeView: TextView? = null

    /** Builds the dialog's content: an instruction line and the current request's code. */
    fun d(isSmartLogin: Boolean): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val instructions = TextView(context)
        instructions.text = if (isSmartLogin) "Confirm the login on your device" else "Enter this code on your device"
        val code = TextView(context)
        code.text = m?.userCode ?: ""
        layout.addView(instructions)
        layout.addView(code)
        codeView = code
        return layout
    }

    /** Makes [state] the current request and shows its code. */
    fun k(state: RequestState) {
        m = state
        codeView?.text = state.userCode
    }

    class RequestState(val userCode: String)
}
