/*
 * Inflates the word game's result layout and binds its ten required children, including a
 * LottieAnimationView, to typed fields. Each lookup sets id before searching, and a null ends the
 * inline run block early; the statement after the block turns that id into a NullPointerException
 * naming the resource. When all ten are found, inflate returns from inside run.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.ixlefen.merge.stickermixer.funny.R
import views.ViewFinder

/** View binding of activity_mire_lor (the word game's result). */
class ActivityMireLorBinding(
    private val rootView: ConstraintLayout,
    val btnHome: ImageView,
    val ctrNext: ConstraintLayout,
    val frNativeAds: FrameLayout,
    val lottieAnimationView: LottieAnimationView,
    val tvLeft: TextView,
    val tvLevel: TextView,
    val tvNameEmoji: TextView,
    val tvNext: TextView,
    val tvResult: TextView,
    val tvRight: TextView
) : ViewBinding {
    /**
     * frAds is read-only and always returns frNativeAds.
     */
    val frAds: FrameLayout get() = frNativeAds

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMireLorBinding {
            // A null root means this view gets no layout params from a parent and is left
            // detached.
            val view: View = inflater.inflate(R.layout.activity_mire_lor, null, false)
            // id names the view being looked up, so the exception names the first missing one.
            var id = R.id.btn_home
            // The binding's own return leaves inflate; only a failed lookup reaches the code after
            // this block.
            run {
                // id was already set to R.id.btn_home when declared, so a missing home button is
                // named correctly.
                val btnHome = ViewFinder.findChildView(R.id.btn_home, view) as ImageView? ?: return@run
                id = R.id.ctr_next
                val ctrNext = ViewFinder.findChildView(R.id.ctr_next, view) as ConstraintLayout? ?: return@run
                id = R.id.fr_native_ads
                val frNativeAds = ViewFinder.findChildView(R.id.fr_native_ads, view) as FrameLayout? ?: return@run
                id = R.id.lottieAnimationView
                // The child at lottieAnimationView must be a LottieAnimationView; another class
                // there throws ClassCastException rather than being reported as missing.
                val lottieAnimationView = ViewFinder.findChildView(R.id.lottieAnimationView, view) as LottieAnimationView? ?: return@run
                id = R.id.tv_left
                val tvLeft = ViewFinder.findChildView(R.id.tv_left, view) as TextView? ?: return@run
                id = R.id.tv_level
                val tvLevel = ViewFinder.findChildView(R.id.tv_level, view) as TextView? ?: return@run
                id = R.id.tv_name_emoji
                val tvNameEmoji = ViewFinder.findChildView(R.id.tv_name_emoji, view) as TextView? ?: return@run
                id = R.id.tv_next
                val tvNext = ViewFinder.findChildView(R.id.tv_next, view) as TextView? ?: return@run
                id = R.id.tv_result
                val tvResult = ViewFinder.findChildView(R.id.tv_result, view) as TextView? ?: return@run
                id = R.id.tv_right
                val tvRight = ViewFinder.findChildView(R.id.tv_right, view) as TextView? ?: return@run
                // The root must be a ConstraintLayout for this cast; the ten children follow
                // constructor order.
                return ActivityMireLorBinding(
                    view as ConstraintLayout, btnHome, ctrNext, frNativeAds, lottieAnimationView,
                    tvLeft, tvLevel, tvNameEmoji, tvNext, tvResult, tvRight
                )
            }
            // For example, if every view up to tv_name_emoji is found but that one is not, id is
            // R.id.tv_name_emoji and the message names it.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
