/*
 * Manages one FrameLayout ad slot: j empties it, while l inflates an ad view, puts it in the slot
 * and passes the ad and view to l_2.i().r.
 */
package app

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.nlbn.ads.util.l_2

/**
 * The exit dialog's native-ad callback: a loaded ad fills the dialog's ad slot (container), a
 * failed load empties it. kind 0 is the home screen's exit dialog, the one caller.
 */
class ExitNativeAdCallback(
    private val activity: MainActivity,
    private val container: FrameLayout,
    val kind: Int
) : com.facebook.appevents.p_2() {

    override fun j() {
        container.removeAllViews()
    }

    override fun l(ad: NativeAd) {
        // The layout follows the same choice as the home slot.
        val adView = if (l_2.i().n())
            // Inflated with no parent, so addView gives the view the container's default layout
            // params.
            LayoutInflater.from(activity).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
        else LayoutInflater.from(activity).inflate(R.layout.native_admod_home, null) as NativeAdView
        // Clearing first leaves at most one ad view in the slot even if l runs again.
        container.removeAllViews()
        container.addView(adView)
        l_2.i().r(ad, adView)
    }
}
