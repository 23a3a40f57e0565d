/*
 * The clicked view is ignored; action always receives the layout given at construction, even if
 * another view is clicked.
 */
package app.callback

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** Runs [action] on [layout] when the layout is clicked. */
class LayoutClickListener(
    private val layout: ConstraintLayout,
    private val action: (ConstraintLayout) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        action(layout)
    }
}
