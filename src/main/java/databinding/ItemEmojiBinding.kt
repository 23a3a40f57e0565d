/*
 * Binds one grid cell's root and its single emoji TextView. Both inflate forms build item_emoji
 * and hand the root to bind, which needs a ConstraintLayout root holding a tv_emoji child.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ixlefen.merge.stickermixer.funny.R

/**
 * View binding of item_emoji, one cell of the merge grid.
 */
class ItemEmojiBinding(
    private val rootView: ConstraintLayout,
    val tvEmoji: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemEmojiBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEmojiBinding {
            // Inflating with attachToRoot false keeps the returned view the cell root that bind
            // needs; parent only lends its layout params.
            val root = inflater.inflate(R.layout.item_emoji, parent, false)
            if (attachToParent) {
                // With no parent the cell stays detached even when attachToParent is true.
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * Every id is looked up in turn; the first one missing is reported by its resource name.
         */
        @JvmStatic
        fun bind(view: View): ItemEmojiBinding {
            val missingId = run {
                // With only one lookup, R.id.tv_emoji is the only id that can reach the throw
                // below.
                val tvEmoji = ViewBindings.findChildViewById<TextView>(view, R.id.tv_emoji) ?: return@run R.id.tv_emoji
                // A root of any class other than ConstraintLayout fails this cast with
                // ClassCastException.
                return ItemEmojiBinding(view as ConstraintLayout, tvEmoji)
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
