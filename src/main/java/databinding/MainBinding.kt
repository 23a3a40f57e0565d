/*
 * Inflates the home screen and binds twelve required children: the banner and ad frames, the
 * settings, collection, game and merge controls, their texts, a shimmer frame and view1. inflate
 * walks the ids in a fixed order inside an inline run block, recording each in missingId before
 * searching; the first null ends the block, and the throw after it names that id. Only a full set
 * yields a binding, which is returned straight out of inflate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.stickermixer.funny.R
import views.ViewFinder

/** The home screen's views (layout activity_main). */
class MainBinding(
    private val rootView: ConstraintLayout,
    val banner: FrameLayout,
    val btnSetting: ImageView,
    val ctrCollection: ConstraintLayout,
    val ctrGame: ConstraintLayout,
    val ctrMerge: ConstraintLayout,
    val frNativeAds: FrameLayout,
    val rlNative: RelativeLayout,
    val shimmer: FrameLayout,
    val tvCollection: TextView,
    val tvMerge: TextView,
    val tvWord: TextView,
    val view1: View
) : ViewBinding {

    /** The home native-ad slot, under the name the ad callbacks read. */
    val frAds: FrameLayout get() = frNativeAds

    /**
     * Returns the root passed to the constructor, typed as ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Fails with the missing view's resource name if a required child is absent. */
        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater): MainBinding {
            // Inflated with a null root, so nothing is attached and the root's own layout
            // attributes find no parent to apply to.
            val view = layoutInflater.inflate(R.layout.activity_main, null, false)
            // Holds the id being looked up, so the message names the first absent view.
            var missingId = R.id.banner
            // return@run stops the lookups at the first null; the final return leaves inflate,
            // since run is inline.
            run {
                // banner is searched first, matching missingId's starting value, so its absence is
                // reported under R.id.banner.
                val banner = ViewFinder.findChildView(R.id.banner, view) as FrameLayout? ?: return@run
                missingId = R.id.btn_setting
                val btnSetting = ViewFinder.findChildView(R.id.btn_setting, view) as ImageView? ?: return@run
                missingId = R.id.ctr_collection
                val ctrCollection = ViewFinder.findChildView(R.id.ctr_collection, view) as ConstraintLayout? ?: return@run
                missingId = R.id.ctr_game
                val ctrGame = ViewFinder.findChildView(R.id.ctr_game, view) as ConstraintLayout? ?: return@run
                missingId = R.id.ctr_merge
                val ctrMerge = ViewFinder.findChildView(R.id.ctr_merge, view) as ConstraintLayout? ?: return@run
                missingId = R.id.fr_native_ads
                val frNativeAds = ViewFinder.findChildView(R.id.fr_native_ads, view) as FrameLayout? ?: return@run
                missingId = R.id.rl_native
                val rlNative = ViewFinder.findChildView(R.id.rl_native, view) as RelativeLayout? ?: return@run
                missingId = R.id.shimmer
                // shimmer must be a FrameLayout here; a view of another class throws
                // ClassCastException rather than the missing-view error.
                val shimmer = ViewFinder.findChildView(R.id.shimmer, view) as FrameLayout? ?: return@run
                missingId = R.id.tv_collection
                val tvCollection = ViewFinder.findChildView(R.id.tv_collection, view) as TextView? ?: return@run
                missingId = R.id.tv_merge
                val tvMerge = ViewFinder.findChildView(R.id.tv_merge, view) as TextView? ?: return@run
                missingId = R.id.tv_word
                val tvWord = ViewFinder.findChildView(R.id.tv_word, view) as TextView? ?: return@run
                missingId = R.id.view1
                // Every child is a View, so this cast only tests for null and accepts any class at
                // view1.
                val view1 = ViewFinder.findChildView(R.id.view1, view) as View? ?: return@run
                // The root itself must be a ConstraintLayout for this cast; the twelve children
                // follow constructor order, and several share a type, so a swap would still
                // compile.
                return MainBinding(
                    view as ConstraintLayout, banner, btnSetting, ctrCollection, ctrGame, ctrMerge,
                    frNativeAds, rlNative, shimmer, tvCollection, tvMerge, tvWord, view1
                )
            }
            // For example, with everything present but tv_word, missingId holds R.id.tv_word and
            // getResourceName turns it into the package:type/name shown in the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
