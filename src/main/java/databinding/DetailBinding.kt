/*
 * Inflates or binds the detail layout, whose ten children include save and share buttons, an emoji
 * image and a native-ad area. inflate builds the view tree, attaches it if asked, and passes the
 * root to bind, which finds each child by id. bind returns the missing id out of an inline run
 * block instead of throwing inside it, so one throw at the end serves every lookup.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ixlefen.merge.stickermixer.funny.R

/**
 * View binding of activity_detail; the native slot is read as frNativeAds and frAds.
 */
class DetailBinding(
    private val rootView: ConstraintLayout,
    val btnBack: ConstraintLayout,
    val ctrSave: ConstraintLayout,
    val ctrShare: ConstraintLayout,
    val frNativeAds: FrameLayout,
    val imgEmoji: ImageView,
    val rlNative: RelativeLayout,
    val tvLeft: TextView,
    val tvRight: TextView,
    val tvSave: TextView,
    val tvShare: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
    val frAds: FrameLayout get() = frNativeAds

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DetailBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DetailBinding {
            // Passing parent lets its layout params apply to the root; false keeps the inflater
            // from attaching, so any attaching happens only below.
            val root = inflater.inflate(R.layout.activity_detail, parent, false)
            if (attachToParent) {
                // With attachToParent true but parent null, the safe call skips the add and the
                // root stays detached without error.
                parent?.addView(root)
            }
            // bind accepts any already inflated activity_detail root, not only one made here.
            return bind(root)
        }

        /**
         * Every id is looked up in turn; the first one missing is reported by its resource name.
         */
        @JvmStatic
        fun bind(view: View): DetailBinding {
            // run yields an id only on a miss; on success the return inside exits bind itself,
            // since run is inline.
            val missingId = run {
                // findChildViewById searches under the given root and gives null when none of its
                // descendants has the id.
                val btnBack = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_back) ?: return@run R.id.btn_back
                val ctrSave = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctr_save) ?: return@run R.id.ctr_save
                val ctrShare = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctr_share) ?: return@run R.id.ctr_share
                val frNativeAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_native_ads) ?: return@run R.id.fr_native_ads
                val imgEmoji = ViewBindings.findChildViewById<ImageView>(view, R.id.img_emoji) ?: return@run R.id.img_emoji
                val rlNative = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_native) ?: return@run R.id.rl_native
                val tvLeft = ViewBindings.findChildViewById<TextView>(view, R.id.tv_left) ?: return@run R.id.tv_left
                val tvRight = ViewBindings.findChildViewById<TextView>(view, R.id.tv_right) ?: return@run R.id.tv_right
                val tvSave = ViewBindings.findChildViewById<TextView>(view, R.id.tv_save) ?: return@run R.id.tv_save
                val tvShare = ViewBindings.findChildViewById<TextView>(view, R.id.tv_share) ?: return@run R.id.tv_share
                // The root itself is cast, so bind requires a ConstraintLayout at the top of the
                // view passed in.
                return DetailBinding(view as ConstraintLayout, btnBack, ctrSave, ctrShare, frNativeAds, imgEmoji, rlNative, tvLeft, tvRight, tvSave, tvShare)
            }
            // For example, a tree lacking rl_native makes run yield R.id.rl_native, which
            // getResourceName turns into the name in the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
