// Stand-in for android-gif-drawable's GifDrawable (native decoder unavailable): shows the GIF resource's first frame.
package pl.droidsonroids.gif

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

/**
 * Static first frame only; the library animates.
 */
class GifDrawable(resources: Resources, resId: Int) :
    BitmapDrawable(resources, BitmapFactory.decodeResource(resources, resId))
