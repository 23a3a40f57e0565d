/*
 * Carries the guess result screen's root and nineteen children as typed fields, doing no inflating
 * or lookup itself. The six ConstraintLayout panels and the numbered texts arrive already found,
 * and each field is fixed at construction and never reassigned.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * View binding of activity_result_guess; ResultGuessActivity.inflateBinding looks the views up
 * and builds it.
 */
class ActivityResultGuessBinding(
    private val rootView: ConstraintLayout,
    val btnHome: ImageView,
    val ctrCongrats: ConstraintLayout,
    val ctrCorrect: ConstraintLayout,
    val ctrIncorrect: ConstraintLayout,
    val ctrNext: ConstraintLayout,
    val ctrSum: ConstraintLayout,
    val ctrTimeOut: ConstraintLayout,
    val frNativeAds: FrameLayout,
    val lottieAnimationView: LottieAnimationView,
    val tvComplete: TextView,
    val tvComplete2: TextView,
    val tvComplete3: TextView,
    val tvEmoji: ImageView,
    val tvLeft: TextView,
    val tvLevel: TextView,
    val tvLevel2: TextView,
    val tvLevel3: TextView,
    val tvNext: TextView,
    val tvRight: TextView
) : ViewBinding {
    /**
     * Reading flAd returns frNativeAds itself; the two names share one FrameLayout.
     */
    val flAd: FrameLayout get() = frNativeAds

    override fun getRoot(): ConstraintLayout = rootView
}
