/*
 * Inflates the guess-game layout and binds thirteen required children: three buttons, two side
 * panels, the ad frame, the emoji list and image, and five texts. The lookups run in declaration
 * order, each one recording its id before searching, so whichever child is absent first is the one
 * reported. A binding exists only when every lookup succeeded; otherwise inflate throws and the
 * inflated tree is dropped.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.stickermixer.funny.R
import views.ViewFinder

/** View binding of activity_guess (the guess game). */
class ActivityGuessBinding(
    private val rootView: ConstraintLayout,
    val btnBack: ConstraintLayout,
    val btnDone: ConstraintLayout,
    val btnPause: ConstraintLayout,
    val ctrLeft: ConstraintLayout,
    val ctrRight: ConstraintLayout,
    val frNativeAds: FrameLayout,
    val rcvEmoji: RecyclerView,
    val tvEmoji: ImageView,
    val tvLeft: TextView,
    val tvLevel: TextView,
    val tvMerge: TextView,
    val tvRight: TextView,
    val tvTime: TextView
) : ViewBinding {
    /**
     * flAd and frNativeAds return the same FrameLayout; there is no separate ad view.
     */
    val flAd: FrameLayout get() = frNativeAds

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityGuessBinding {
            // Inflated without a parent container and left detached, so the caller decides where
            // the root goes.
            val view: View = inflater.inflate(R.layout.activity_guess, null, false)
            // id names the view being looked up, so the exception names the first missing one.
            var id = R.id.btn_back
            // Inline run: the return at its end exits inflate with the binding, whereas return@run
            // only leaves this block on the first null.
            run {
                // id already holds R.id.btn_back before this first lookup, so a missing back
                // button is reported under that name.
                val btnBack = ViewFinder.findChildView(R.id.btn_back, view) as ConstraintLayout? ?: return@run
                id = R.id.btn_done
                val btnDone = ViewFinder.findChildView(R.id.btn_done, view) as ConstraintLayout? ?: return@run
                id = R.id.btn_pause
                val btnPause = ViewFinder.findChildView(R.id.btn_pause, view) as ConstraintLayout? ?: return@run
                id = R.id.ctr_left
                val ctrLeft = ViewFinder.findChildView(R.id.ctr_left, view) as ConstraintLayout? ?: return@run
                id = R.id.ctr_right
                val ctrRight = ViewFinder.findChildView(R.id.ctr_right, view) as ConstraintLayout? ?: return@run
                id = R.id.fr_native_ads
                val frNativeAds = ViewFinder.findChildView(R.id.fr_native_ads, view) as FrameLayout? ?: return@run
                id = R.id.rcv_emoji
                // The list is bound by id only; no adapter or layout manager is set here.
                val rcvEmoji = ViewFinder.findChildView(R.id.rcv_emoji, view) as RecyclerView? ?: return@run
                id = R.id.tv_emoji
                // The view at tv_emoji must be an ImageView; any other class there fails this cast
                // with ClassCastException rather than the missing-view message.
                val tvEmoji = ViewFinder.findChildView(R.id.tv_emoji, view) as ImageView? ?: return@run
                id = R.id.tv_left
                val tvLeft = ViewFinder.findChildView(R.id.tv_left, view) as TextView? ?: return@run
                id = R.id.tv_level
                val tvLevel = ViewFinder.findChildView(R.id.tv_level, view) as TextView? ?: return@run
                id = R.id.tv_merge
                val tvMerge = ViewFinder.findChildView(R.id.tv_merge, view) as TextView? ?: return@run
                id = R.id.tv_right
                val tvRight = ViewFinder.findChildView(R.id.tv_right, view) as TextView? ?: return@run
                id = R.id.tv_time
                val tvTime = ViewFinder.findChildView(R.id.tv_time, view) as TextView? ?: return@run
                // Arguments must follow the constructor's parameter order; several share a type,
                // so a swap would still compile.
                return ActivityGuessBinding(
                    view as ConstraintLayout, btnBack, btnDone, btnPause, ctrLeft, ctrRight,
                    frNativeAds, rcvEmoji, tvEmoji, tvLeft, tvLevel, tvMerge, tvRight, tvTime
                )
            }
            // For example, if btn_pause is absent, id was set to R.id.btn_pause just before the
            // failed lookup, and getResourceName gives its package:type/name for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
