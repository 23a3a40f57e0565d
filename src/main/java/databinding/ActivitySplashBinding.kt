/*
 * Keeps the splash root and its animated image, both passed in already found; the image field is
 * @JvmField and named like its class, so Java reads it as a plain field.
 */
package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import pl.droidsonroids.gif.GifImageView

/**
 * View binding of activity_splash. SplashActivity.createBinding looks every view up and keeps the
 * root and the animated image.
 */
class ActivitySplashBinding(
    private val rootView: ConstraintLayout,
    @JvmField val GifImageView: GifImageView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
