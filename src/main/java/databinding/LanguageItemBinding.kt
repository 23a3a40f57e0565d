/*
 * Inflates one language row and binds its check mark image and name text. inflate sizes the row by
 * parent's layout params, attaches it only when asked, then looks up the two children in order and
 * throws naming the first one absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.stickermixer.funny.R
import views.ViewFinder

/** View binding of item_language, one row of the language list. */
class LanguageItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val imgLanguageCheck: ImageView,
    @JvmField val tvLanguageName: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        // Inflates the row into parent's layout parameters and fails with the missing view's resource name if a required child is absent
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LanguageItemBinding {
            // false here keeps view as the row root for the lookups below, even when the row is
            // attached.
            val view = inflater.inflate(R.layout.item_language, parent, false)
            if (attachToParent) {
                // Attaching with a null parent throws NullPointerException from !! before any
                // lookup runs.
                parent!!.addView(view)
            }
            // id starts at the first child searched and moves to tv_language_name only once the
            // check image is found.
            var id = R.id.img_language_check
            run {
                val imgLanguageCheck = ViewFinder.findChildView(R.id.img_language_check, view) as ImageView? ?: return@run
                id = R.id.tv_language_name
                val tvLanguageName = ViewFinder.findChildView(R.id.tv_language_name, view) as TextView? ?: return@run
                // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
                return LanguageItemBinding(view as ConstraintLayout, imgLanguageCheck, tvLanguageName)
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
