package listener

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.content.FileProvider
import com.bumptech.glide.request.transition.Transition

import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import com.nlbn.ads.util.AdsManager

import com.bumptech.glide.request.target.CustomTarget

import base.BaseActivity

import java.io.File
import java.io.FileOutputStream

/**
 * Shares the loaded bitmap. Mode 0 needs host to be a DetailActivity, any other mode a
 * ResultMergeActivity.
 */
class ShareImageTarget(private val host: BaseActivity<*>,val mode : Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        when(mode){
            0 -> shareBitmap(resource)
            else ->shareBitmap(resource)
        }
    }

    /**
     * A failed load shares nothing and shows nothing.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    /**
     * The bitmap is written out at once and not kept, so there is nothing to release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    // Function to share bitmap
    private fun shareBitmap(bitmap: Bitmap) {
        when(mode){
            0 ->{
                val activity = host as DetailActivity
                // Save bitmap to a file in the cache directory
                val cachePath = File(activity.cacheDir, "images")
                cachePath.mkdirs() // don't forget to make the directory
                val stream = FileOutputStream("$cachePath/image.png") // overwrites existing file
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()

                // Get the Uri of the cached image
                val imagePath = File(cachePath, "image.png")
                // The authority must match a FileProvider declared as packageName +
                // ".fileprovider" with a path covering cache/images, or getUriForFile throws
                // IllegalArgumentException.
                val imageUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", imagePath)

                // Create share intent
                val shareIntent = Intent().apply {
                    // Every share writes the same file name, so each share yields the same Uri for
                    // new content.
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    type = "image/*"
                }
                AdsManager.resumeAds().disableFor(DetailActivity::class.java)
                activity.startActivity(Intent.createChooser(shareIntent, "Share image via"))
            }

            else -> {
                val activity = host as ResultMergeActivity
                val cachePath = File(activity.cacheDir, "images")
                cachePath.mkdirs() // don't forget to make the directory
                val stream = FileOutputStream("$cachePath/image.png") // overwrites existing file
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
                // Get the Uri of the cached image
                val imagePath = File(cachePath, "image.png")
                val imageUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", imagePath)

                // Create share intent
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    type = "image/*"
                }
                AdsManager.resumeAds().disableFor(ResultMergeActivity::class.java)
                activity.startActivity(Intent.createChooser(shareIntent, "Share image via"))
            }
        }

    }
}
