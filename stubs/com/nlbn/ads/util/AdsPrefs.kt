// Stand-in for the ad SDK's consent manager (com.nlbn.ads.util AdsPrefs, also named u_2): consent never lets ads be requested.
package com.nlbn.ads.util

import android.app.Activity
import android.content.Context

class AdsPrefs private constructor() {

    /** The stored consent; no consent form can be shown here, so it stays unknown. */
    val b = ConsentInformation()

    /** Consent was given. */
    fun d(): Boolean = b.consentStatus == ConsentInformation.OBTAINED

    /** Consent is not required where the user is. */
    fun e(): Boolean = b.consentStatus == ConsentInformation.NOT_REQUIRED

    fun canRequestAds(): Boolean = d() || e()

    fun c(): Boolean = canRequestAds()

    val isEnabled: Boolean get() = canRequestAds()

    /** Gathers consent, then runs [onDone]; with no consent form here the status stays as it is. */
    fun g(activity: Activity, onDone: () -> Unit) {
        onDone()
    }

    class ConsentInformation {
        var consentStatus: Int = UNKNOWN
            private set

        fun reset() {
            consentStatus = UNKNOWN
        }

        companion object {
            const val UNKNOWN = 0
            const val NOT_REQUIRED = 1
            const val OBTAINED = 3
        }
    }

    companion object {
        private val instance = AdsPrefs()

        @JvmStatic fun getInstance(context: Context): AdsPrefs = instance
        @JvmStatic fun f(context: Context): AdsPrefs = instance
    }
}

typealias u_2 = AdsPrefs
