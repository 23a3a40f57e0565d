/*
 * Wraps ViewBindings.findChildViewById with the id first, as a static method through JvmStatic.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup: the view with the id inside root (root itself included), or null. */
object ViewFinder {
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById<View>(root, id)
}
