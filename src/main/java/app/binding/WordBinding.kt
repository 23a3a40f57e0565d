/*
 * Holds the word screen's views as read-only properties, built from lookups done by the screen;
 * rootView stays private, reachable only through getRoot.
 */
package app.binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of activity_word; WordActivity.inflateBinding looks the views up and builds it. */
class WordBinding(
    private val rootView: ConstraintLayout,
    val btnBack: ConstraintLayout,
    val btnDone: ConstraintLayout,
    val btnPause: ConstraintLayout,
    val ctrLeft: ConstraintLayout,
    val ctrRight: ConstraintLayout,
    val frNativeAds: FrameLayout,
    val rcvEmoji: RecyclerView,
    val tvLeft: TextView,
    val tvLevel: TextView,
    val tvMerge: TextView,
    val tvNameEmoji: TextView,
    val tvRight: TextView,
    val tvTime: TextView
) : ViewBinding {
    /**
     * Another name for frNativeAds; returns the same FrameLayout.
     */
    val frAds: FrameLayout get() = frNativeAds

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
