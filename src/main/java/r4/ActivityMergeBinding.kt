/*
 * Binds the views of the activity_merge layout to typed fields, so callers need no findViewById.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up all ten child
 * ids and either builds the binding or throws on the first id it cannot find. The root must itself
 * be a ConstraintLayout, because getRoot returns it with that type.
 */
package r4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ixlefen.merge.stickermixer.funny.R

/**
 * View binding of activity_merge: the two sides, the merge button and the emoji grid.
 */
class ActivityMergeBinding(
    private val rootView: ConstraintLayout,
    val banner: FrameLayout,
    val btnBack: ConstraintLayout,
    val btnMerge: ConstraintLayout,
    val ctrLeft: ConstraintLayout,
    val ctrRight: ConstraintLayout,
    val rcvEmoji: RecyclerView,
    val shimmer: View,
    val tvLeft: TextView,
    val tvMerge: TextView,
    val tvRight: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMergeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMergeBinding {
            // attachToRoot stays false even when attaching, so inflate returns the layout root
            // rather than parent, which is what bind needs. Attaching is done by hand below.
            val root = inflater.inflate(R.layout.activity_merge, parent, false)
            if (attachToParent) {
                // With a null parent and attachToParent true, nothing is attached, but a binding
                // is still returned.
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * Every id is looked up in turn; the first one missing is reported by its resource name.
         */
        @JvmStatic
        fun bind(view: View): ActivityMergeBinding {
            // The run block yields the id of the first view that is missing. When every view is
            // found, the return inside leaves bind entirely, so the code after the block runs only
            // when a view is missing.
            val missingId = run {
                val banner = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner) ?: return@run R.id.banner
                val btnBack = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_back) ?: return@run R.id.btn_back
                val btnMerge = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_merge) ?: return@run R.id.btn_merge
                val ctrLeft = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctr_left) ?: return@run R.id.ctr_left
                val ctrRight = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctr_right) ?: return@run R.id.ctr_right
                val rcvEmoji = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv_emoji) ?: return@run R.id.rcv_emoji
                val shimmer = ViewBindings.findChildViewById<View>(view, R.id.shimmer) ?: return@run R.id.shimmer
                val tvLeft = ViewBindings.findChildViewById<TextView>(view, R.id.tv_left) ?: return@run R.id.tv_left
                val tvMerge = ViewBindings.findChildViewById<TextView>(view, R.id.tv_merge) ?: return@run R.id.tv_merge
                val tvRight = ViewBindings.findChildViewById<TextView>(view, R.id.tv_right) ?: return@run R.id.tv_right
                // Throws ClassCastException if the layout root is not a ConstraintLayout, even
                // when every child was found.
                return ActivityMergeBinding(view as ConstraintLayout, banner, btnBack, btnMerge, ctrLeft, ctrRight, rcvEmoji, shimmer, tvLeft, tvMerge, tvRight)
            }
            // getResourceName gives the id in package:id/name form, which is clearer in the
            // message than the raw integer.
            val resourceName = view.resources.getResourceName(missingId)
            // Thrown before any binding is built, so a caller never receives one with an unset
            // field.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
