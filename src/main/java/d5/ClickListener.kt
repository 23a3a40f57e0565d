/*
 * Sends a click to one of four merge-screen actions, chosen by the kind fixed at construction; the
 * clicked view itself is never read.
 */
package d5

import android.view.View

import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity

/**
 * The merge screen's buttons: kind 0 makes the right side the one to fill, 1 the left side,
 * 2 merges the chosen pair, any other kind is back.
 */
class ClickListener(private val activity: MergeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.selectSide(2)
            1 -> activity.selectSide(1)
            2 -> activity.openResult()
            else -> activity.onBackPressed()
        }
    }
}
