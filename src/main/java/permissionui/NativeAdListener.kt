/*
 * Fills or clears the native ad slot on the PermissionActivity screen. Both callbacks reach the
 * container by casting the activity's binding to ActivityPermissionBinding, so the binding must be
 * of that type. The action value picks a branch, but in each callback both branches do the same
 * work, so action 0 and any other value behave alike.
 */
package permissionui

import android.view.LayoutInflater
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.permission.PermissionActivity
import com.facebook.appevents.p_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import databinding.ActivityPermissionBinding

class NativeAdListener(
    val activity: PermissionActivity,
    val action: Int
) : p_2() {

    override fun j() {
        when (action) {
            0 -> {
                (activity.binding as ActivityPermissionBinding).nativeAdContainer.removeAllViews()
            }

            else -> {
                (activity.binding as ActivityPermissionBinding).nativeAdContainer.removeAllViews()
            }
        }
    }

    override fun l(nativeAd: NativeAd) {
        when (action) {
            0 -> {
                // The view is inflated without a parent, so the root layout params from the XML
                // are not applied. The container is emptied first so only this ad view remains.
                val nativeAdView = LayoutInflater.from(activity)
                    .inflate(R.layout.native_admod_small_new, null) as NativeAdView
                (activity.binding as ActivityPermissionBinding).nativeAdContainer.removeAllViews()
                (activity.binding as ActivityPermissionBinding).nativeAdContainer.addView(nativeAdView)
                l_2.i().r(nativeAd, nativeAdView)
            }

            else -> {
                val nativeAdView = LayoutInflater.from(activity)
                    .inflate(R.layout.native_admod_small_new, null) as NativeAdView
                (activity.binding as ActivityPermissionBinding).nativeAdContainer.removeAllViews()
                (activity.binding as ActivityPermissionBinding).nativeAdContainer.addView(nativeAdView)
                l_2.i().r(nativeAd, nativeAdView)
            }
        }
    }
}
