/*
 * DialogFragment with two caller-supplied actions; both default to doing nothing. Each button
 * first dismisses the dialog and then runs its action. The window is made transparent and sized in
 * onStart.
 */
package com.ixlefen.merge.stickermixer.funny.ui.word

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixlefen.merge.stickermixer.funny.R

/**
 * The games' stop dialog: [level] plays the level again, [finish] leaves the game. Only its
 * buttons close it.
 */
class AlertStopWordDialog(
    private val level: () -> Unit = {},
    private val finish: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        // A transparent window leaves only the layout's own drawing visible instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_stop_word, container, false)
        // The safe calls mean that a layout without one of these views simply gets no listener.
        view.findViewById<View>(R.id.btn_play_level_again)?.setOnClickListener {
            // Dismissing before the action means that an action which navigates or finishes the
            // screen never leaves the dialog showing.
            dismiss()
            level()
        }
        view.findViewById<View>(R.id.btn_leave_game)?.setOnClickListener {
            dismiss()
            finish()
        }
        return view
    }

    // The size is set in onStart because the dialog's window exists by then; a screen 1080 pixels
    // wide gives a dialog 918 pixels wide.
    override fun onStart() {
        super.onStart()
        // The dialog spans most of the screen's width.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
