/*
 * A suspend function object for launching in a coroutine: it opens the address, decodes it into a
 * bitmap, passes that to downloadImageToGallery, then shows a toast on the main thread.
 */
package app.callback

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.Toast
import app.util.downloadImageToGallery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * Saves the picture at [url] as `<imageName>.png` in Pictures/[folder], then shows [message].
 * The address may be an app asset (file:///android_asset/…), a web address or a file path.
 */
class SaveImageTask(
    private val url: String,
    private val context: Context,
    private val imageName: String,
    private val folder: String,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // use closes the stream even on failure; a null decode, meaning the data is not a
            // picture, becomes an IOException.
            val bitmap = open().use { BitmapFactory.decodeStream(it) } ?: throw IOException("Not a picture: $url")
            downloadImageToGallery(context, imageName, bitmap, folder)
            // The toast needs the main thread; the work before it may run elsewhere.
            withContext(Dispatchers.Main) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: IOException) {
            // Only IOException lands here, with no toast; other exceptions propagate to the
            // coroutine.
            Log.e("SaveImageTask", "Saving $url failed", e)
        }
    }

    private fun open(): InputStream = when {
        url.startsWith(ASSET_PREFIX) -> context.assets.open(url.removePrefix(ASSET_PREFIX))
        url.startsWith("http://") || url.startsWith("https://") -> URL(url).openStream()
        else -> File(url.removePrefix("file://")).inputStream()
    }

    private companion object {
        const val ASSET_PREFIX = "file:///android_asset/"
    }
}
