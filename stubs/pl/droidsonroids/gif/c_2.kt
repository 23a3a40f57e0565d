// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif.c_2; native decoder unavailable): shows the GIF resource's first frame.
package pl.droidsonroids.gif

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

class c_2(resId: Int, resources: Resources) :
    BitmapDrawable(resources, BitmapFactory.decodeResource(resources, resId))
