// Stand-in for the ad SDK's ads manager (com.nlbn.ads.util AdsManager, also named l_2): it never has an ad.
package com.nlbn.ads.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.facebook.appevents.NextActionCallback
import com.facebook.appevents.p_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import dd.e_2

class AdsManager private constructor() {

    /** The "loading ad" dialog shown while an interstitial loads; no ad loads here, so there is none. */
    val c: Dialog? = null

    /** Whether the SDK serves its full ads (and the small native layouts); the stand-in serves none. */
    fun n(): Boolean = false

    val isSmallNativeLayout: Boolean get() = n()

    /** Whether a splash interstitial is waiting to be shown: never, as none loads. */
    fun l(): Boolean = false

    /** Interstitial request: there is no ad, so the request goes straight on to the callback's next step. */
    fun o(context: Context, adUnitId: String, callback: NextActionCallback) {
        callback.onProceed()
    }

    /** Banner request: it fails, and like the SDK on a failed banner the banner area and its placeholder are hidden. */
    fun p(context: Context, banner: ViewGroup?, shimmer: ViewGroup?, config: e_2) {
        banner?.visibility = View.GONE
        shimmer?.visibility = View.GONE
    }

    /** Native request: it fails, reported through the callback. */
    fun q(context: Context, callback: p_2, adUnitId: String) {
        callback.j()
    }

    fun loadNativeAd(context: Context, callback: p_2, adUnitId: String) = q(context, callback, adUnitId)

    fun loadNative(context: Context, callback: p_2, adUnitId: String) = q(context, callback, adUnitId)

    /** Would show [ad] in [view]; no ad ever loads here, so there is nothing to show. */
    fun r(ad: NativeAd?, view: NativeAdView?) {
    }

    fun populateNativeAd(ad: NativeAd?, view: NativeAdView?) = r(ad, view)

    companion object {
        private val instance = AdsManager()
        private val resumeAds = ResumeAds()

        @JvmStatic fun i(): AdsManager = instance
        @JvmStatic fun getNativeAdLoader(): AdsManager = instance
        @JvmStatic fun nativeAds(): AdsManager = instance

        /** The app-resume ad switches. */
        @JvmStatic fun h(): ResumeAds = resumeAds
        @JvmStatic fun resumeAds(): ResumeAds = resumeAds
    }
}

typealias l_2 = AdsManager
