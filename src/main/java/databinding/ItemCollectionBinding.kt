/*
 * Binds one collection row's emoji image and two texts. inflate builds the row from
 * item_collection under an optional parent and hands the root to bind, which finds each child by
 * id and either returns a binding or throws naming the first id absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ixlefen.merge.stickermixer.funny.R

/**
 * View binding of item_collection, one saved pair.
 */
class ItemCollectionBinding(
    private val rootView: ConstraintLayout,
    val imgEmoji: ImageView,
    val tvLeft: TextView,
    val tvRight: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemCollectionBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCollectionBinding {
            // attachToRoot stays false even when attaching is asked for; the inflater would
            // otherwise return the parent, while bind needs the row root, so the row is added by
            // hand below.
            val root = inflater.inflate(R.layout.item_collection, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true is skipped silently and the row stays
                // detached.
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * Every id is looked up in turn; the first one missing is reported by its resource name.
         */
        @JvmStatic
        fun bind(view: View): ItemCollectionBinding {
            // missingId is set only by return@run on a miss; on success the return inside leaves
            // bind directly.
            val missingId = run {
                val imgEmoji = ViewBindings.findChildViewById<ImageView>(view, R.id.img_emoji) ?: return@run R.id.img_emoji
                val tvLeft = ViewBindings.findChildViewById<TextView>(view, R.id.tv_left) ?: return@run R.id.tv_left
                val tvRight = ViewBindings.findChildViewById<TextView>(view, R.id.tv_right) ?: return@run R.id.tv_right
                // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
                return ItemCollectionBinding(view as ConstraintLayout, imgEmoji, tvLeft, tvRight)
            }
            // For example, a row without tv_right yields R.id.tv_right here, and its resource name
            // goes into the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
