/*
 * Stores each native ad it is handed in a shared AdConfig field, where a later screen can read it.
 */
package app.nativead

import app.config.AdConfig
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A native-ad load callback that keeps the loaded ad for a later screen instead of showing it.
 * kind 3 is the games list's ad, asked for at home start-up (StartupAdsCoroutine), the one caller.
 */
class NativeAdCallback(val kind: Int) : com.facebook.appevents.p_2() {

    override fun l(ad: NativeAd) {
        // A later load overwrites the kept ad.
        AdConfig.nativeListGameAd = ad
    }
}
