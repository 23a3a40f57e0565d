/*
 * Reacts to clicks on the permission screen in one of two modes chosen by action. Action 0 deals
 * with storage access. On the first click after shouldPromptOnResume is set, it clears the flag
 * and either calls l_2 with a NativeAdListener in mode 1 or empties the ad slot. It then shows the
 * switch as on or asks for the permission. Any other action records pref_first_permission, opens
 * MainActivity and finishes this screen.
 */
package permissionui

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.permission.PermissionActivity
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import androidx.core.content.ContextCompat
import config.AdConfig
import databinding.ActivityPermissionBinding

class PermissionClickListener(
    val activity: PermissionActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                if (activity.shouldPromptOnResume) {
                    activity.shouldPromptOnResume = false
                    // l_2.i().q is called only when u_2.f(activity).c(),
                    // AdConfig.nativePermissionEnabled and l_2.i().n() are all true. Otherwise the
                    // slot is emptied so no earlier ad stays.
                    if (u_2.f(activity)
                            .c() && AdConfig.nativePermissionEnabled && l_2.i().n()
                    ) l_2.i().q(
                        activity,
                        NativeAdListener(activity,1),
                        activity.getString(R.string.native_permission_storage)
                    ) else (activity.binding as ActivityPermissionBinding).nativeAdContainer.removeAllViews()
                }
                // Above API 32 (S_V2), WRITE_EXTERNAL_STORAGE is never requested and the switch is
                // only shown as on.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    (activity.binding as ActivityPermissionBinding).storageSwitch.setImageDrawable(
                        activity.getDrawable(R.drawable.ic_sw_on)
                    )
                    return
                } else if (ContextCompat.checkSelfPermission(
                        activity,
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 1222 identifies this request when its result returns to the
                    // activity.
                    activity.requestPermissions(
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        1222
                    )
                    return
                } else {
                    (activity.binding as ActivityPermissionBinding).storageSwitch.setImageDrawable(
                        activity.getDrawable(R.drawable.ic_sw_on)
                    )
                    return
                }
            }

            else -> {
                activity.preferenceHelper.putBoolean("pref_first_permission", true)
                activity.startActivity(MainActivity.newIntent(activity))
                activity.finish()
                return
            }
        }
    }
}
