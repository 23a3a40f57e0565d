/*
 * Shows an ad container again when a dialog on the detail screen is dismissed. Mode 0 shows the
 * permission sheet's ad frame, but only if that frame has been assigned and ads are enabled. Other
 * modes show the screen's main native ad layout.
 */
package listener

import android.content.DialogInterface

import config.AdConfig

import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity

import app.util.AppUtils

class AdDismissListener(val activity: DetailActivity,val mode : Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            0 -> {
                // frAds is only assigned once the permission sheet has been built
                val frAds = try {
                    activity.frAds
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (frAds != null && AdConfig.adsEnabled) {
                    AppUtils.showView(frAds)
                }
            }
            else -> {
                AppUtils.showView(activity.binding.rlNative)
            }
        }

    }

}
