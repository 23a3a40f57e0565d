/*
 * Wraps the merge result screen's inflated layout in typed view references. inflate builds the
 * view tree without attaching it, may add it to a parent, and hands it to bind. bind looks up each
 * child by id. The first absent id stops the lookup and becomes a NullPointerException that names
 * it. Callers set getRoot as the content view and fill the ad slot through frAds or its second
 * name, nativeContainer.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.ixlefen.merge.stickermixer.funny.R

/**
 * View binding of activity_result_merge; the native slot is read as frAds and nativeContainer.
 */
class ResultMergeBinding(
    private val rootView: ConstraintLayout,
    val btnBack: ConstraintLayout,
    val btnCreate: ConstraintLayout,
    val btnHome: ConstraintLayout,
    val frAds: FrameLayout,
    val imgEmoji: ImageView,
    val linCollection: LinearLayout,
    val linComplete: LinearLayout,
    val linDownload: LinearLayout,
    val linShare: LinearLayout,
    val lottieAnimationView: LottieAnimationView,
    val rlNative: RelativeLayout
) : ViewBinding {
    /**
     * The root is the layout's top-level ConstraintLayout, which bind casts the inflated view to.
     */
    override fun getRoot(): ConstraintLayout = rootView
    /**
     * Returns the same FrameLayout as frAds, so code using either name works on one view.
     */
    val nativeContainer: FrameLayout get() = frAds

    companion object {
        /**
         * Inflates with no parent, so the root gets no layout params from a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ResultMergeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ResultMergeBinding {
            // Inflating with attach set to false and adding the view afterwards keeps the returned
            // view the layout's own root rather than the parent, which bind needs.
            val root = inflater.inflate(R.layout.activity_result_merge, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true adds nothing and still returns the
                // binding.
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * Every id is looked up in turn; the first one missing is reported by its resource name.
         */
        @JvmStatic
        fun bind(view: View): ResultMergeBinding {
            // run yields the missing id. Every lookup that finds its view falls through, and the
            // return at the end of the block leaves bind with the binding, so the lines after run
            // execute only when some id came back.
            val missingId = run {
                val btnBack = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_back) ?: return@run R.id.btn_back
                val btnCreate = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_create) ?: return@run R.id.btn_create
                val btnHome = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_home) ?: return@run R.id.btn_home
                val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_ads) ?: return@run R.id.fr_ads
                val imgEmoji = ViewBindings.findChildViewById<ImageView>(view, R.id.img_emoji) ?: return@run R.id.img_emoji
                val linCollection = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lin_collection) ?: return@run R.id.lin_collection
                val linComplete = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lin_complete) ?: return@run R.id.lin_complete
                val linDownload = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lin_download) ?: return@run R.id.lin_download
                val linShare = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lin_share) ?: return@run R.id.lin_share
                val lottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieAnimationView) ?: return@run R.id.lottieAnimationView
                val rlNative = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_native) ?: return@run R.id.rl_native
                // view must itself be a ConstraintLayout; another root type fails this cast with a
                // ClassCastException rather than the missing-view message.
                return ResultMergeBinding(view as ConstraintLayout, btnBack, btnCreate, btnHome, frAds, imgEmoji, linCollection, linComplete, linDownload, linShare, lottieAnimationView, rlNative)
            }
            // getResourceName gives the full package:id/name form, so an absent btn_home is
            // reported with a name ending in id/btn_home.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
