/*
 * Only logs: path and uri, either of which may be null, go to the info log under the tag
 * ExternalStorage.
 */
package app.callback

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs where the media scanner indexed a saved picture. */
class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.i("ExternalStorage", "Scanned $path: -> uri=$uri")
    }
}
