/*
 * Binds the seven child views of activity_my_collection, plus its ConstraintLayout root, to typed
 * fields. inflate inflates the layout without attaching it and passes the root to bind. bind looks
 * up each id in field order and either builds the binding or throws, naming the first id it could
 * not find.
 */
package r4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ixlefen.merge.stickermixer.funny.R

/**
 * View binding of activity_my_collection: the saved pairs, the empty state and the sample button.
 */
class ActivityMyCollectionBinding(
    private val rootView: ConstraintLayout,
    val banner: FrameLayout,
    val btnBack: ConstraintLayout,
    val ctrSample: ConstraintLayout,
    val llEmpty: LinearLayout,
    val rcvCollection: RecyclerView,
    val shimmer: View,
    val view1: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMyCollectionBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMyCollectionBinding {
            // attachToRoot stays false so that the layout root, not parent, comes back for bind.
            // Attaching is done afterwards with addView.
            val root = inflater.inflate(R.layout.activity_my_collection, parent, false)
            if (attachToParent) {
                // A null parent attaches nothing, even when attachToParent is true.
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * Every id is looked up in turn; the first one missing is reported by its resource name.
         */
        @JvmStatic
        fun bind(view: View): ActivityMyCollectionBinding {
            // Yields the missing id. When every view is present, the inner return exits bind, so
            // the throw below is reached only when a view is missing.
            val missingId = run {
                val banner = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner) ?: return@run R.id.banner
                val btnBack = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_back) ?: return@run R.id.btn_back
                val ctrSample = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctr_sample) ?: return@run R.id.ctr_sample
                val llEmpty = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_empty) ?: return@run R.id.ll_empty
                val rcvCollection = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv_collection) ?: return@run R.id.rcv_collection
                val shimmer = ViewBindings.findChildViewById<View>(view, R.id.shimmer) ?: return@run R.id.shimmer
                // The field view1 is looked up by R.id.view_1. All seven lookups are required and
                // none is optional.
                val view1 = ViewBindings.findChildViewById<View>(view, R.id.view_1) ?: return@run R.id.view_1
                // Throws ClassCastException when the layout root is not a ConstraintLayout.
                return ActivityMyCollectionBinding(view as ConstraintLayout, banner, btnBack, ctrSample, llEmpty, rcvCollection, shimmer, view1)
            }
            val resourceName = view.resources.getResourceName(missingId)
            // If ll_empty were missing, for example, the message would end in :id/ll_empty.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
