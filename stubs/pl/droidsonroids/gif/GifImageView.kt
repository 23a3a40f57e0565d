// Stand-in for android-gif-drawable's GifImageView (its native decoder cannot load in the JVM): a plain ImageView.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Plain ImageView; the library animates GIF sources.
 */
open class GifImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)
