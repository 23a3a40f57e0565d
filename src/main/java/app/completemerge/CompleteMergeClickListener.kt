/*
 * Acts only for kind 4; with any other kind a click does nothing.
 */
package app.completemerge

import android.view.View

import com.ixlefen.merge.stickermixer.funny.ui.completemerge.CompleteMergeActivity

/**
 * A click listener built with (target, kind); kind 4 is the complete
 * screen's back button, which closes it.
 */
class CompleteMergeClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Throws ClassCastException if target is not a CompleteMergeActivity.
            4 -> (target as CompleteMergeActivity).finish()
        }
    }
}
