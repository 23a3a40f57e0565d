/*
 * Keeps the completed-merge screen's root and fifteen children as read-only typed fields, with no
 * inflating or lookup of its own, so whoever builds it must pass every view already found. getRoot
 * hands back the root it was given, as ViewBinding requires.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of activity_complete_merge. CompleteMergeActivity.getViewBinding looks the views
 * up itself and builds this from them.
 */
class ActivityCompleteMergeBinding(
    private val rootView: ConstraintLayout,
    val banner: FrameLayout,
    val btnBack: ConstraintLayout,
    val imgEmoji: ImageView,
    val shimmer: View,
    val tv1: TextView,
    val tv2: TextView,
    val tv3: TextView,
    val tv4: TextView,
    val tvLeft: TextView,
    val tvNumber1: TextView,
    val tvNumber2: TextView,
    val tvNumber3: TextView,
    val tvNumberTotal: TextView,
    val tvRight: TextView,
    val view1: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
