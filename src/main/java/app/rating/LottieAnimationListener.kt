/*
 * Hides the result screen's Lottie view when its animation ends, reaching the view through the
 * activity's binding.
 */
package app.rating

import android.animation.Animator
import app.util.AppUtils
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity

// Lottie animation listener to hide animation on completion
class LottieAnimationListener(
    private val activity: ResultMergeActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        AppUtils.hide(activity.binding.lottieAnimationView)
    }

    /**
     * Cancellation does nothing, so a cancelled animation leaves the view visible.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
