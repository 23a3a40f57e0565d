/*
 * Handles button clicks on the detail screen. Mode 0 closes the activity. Any other mode hides the
 * ad frame and, on API 32 (S_V2) and below, asks for storage write permission if it is not yet
 * granted.
 */
package listener

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View

import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity

import androidx.core.content.ContextCompat

import app.util.AppUtils

class ActionClickListener(val activity: DetailActivity,val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0 ->{ activity.finish()
            }
            else ->{//allow
                AppUtils.hideView(activity.frAds)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1222 identifies this request when the permission result
                        // comes back to the activity.
                        activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1222)
                    }
                }
            }
        }

    }
}
