/*
 * Handles an activity result by refreshing MainActivity's native ad. Every callbackIndex, unknown
 * ones included, reaches the same showNativeAd call, and the result itself is never read.
 */
package app.ads

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixlefen.merge.stickermixer.funny.MainActivity

class MainResultCallback(
    private val activity: MainActivity,

    private val callbackIndex: Int
) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        when (callbackIndex) {
            0 -> {
                activity.showNativeAd()
            }
            1 -> {
                activity.showNativeAd()
            }
            2 -> {
                activity.showNativeAd()
            }
            else -> {
                activity.showNativeAd()
            }
        }
    }
}
