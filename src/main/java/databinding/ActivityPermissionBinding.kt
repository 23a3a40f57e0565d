/*
 * Holds the permission screen's root and four children, all looked up before construction. Two
 * getters give frNativeAds and imageView2 second names, so each pair of names always reaches the
 * same view. The fields are @JvmField, so Java reads them directly rather than through getters.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of activity_permission. PermissionActivity.inflateBinding looks every view up and
 * keeps these.
 */
class ActivityPermissionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnNext: ConstraintLayout,
    @JvmField val frNativeAds: FrameLayout,
    @JvmField val imageView2: ImageView,
    @JvmField val tv: TextView
) : ViewBinding {

    /** The native ad frame, as the permission listeners name it. */
    val nativeAdContainer: FrameLayout get() = frNativeAds

    /** The storage switch image. */
    val storageSwitch: ImageView get() = imageView2

    override fun getRoot(): ConstraintLayout = rootView
}
