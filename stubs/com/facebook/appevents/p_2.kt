// Stand-in for the ad SDK's native-ad load callback base (com.facebook.appevents.p_2), with the saved-state helper filed under the same name.
package com.facebook.appevents

import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.ads.nativead.NativeAd

abstract class p_2 {

    /** The ad failed to load. */
    open fun j() {}

    /** The loaded ad was clicked. */
    open fun k() {}

    /** An ad loaded. */
    open fun l(ad: NativeAd) {}

    companion object {
        /** The SavedStateHandle for a view model being created from [extras]: the stand-in keeps no saved state, so it starts empty. */
        @JvmStatic fun c(extras: Any?): SavedStateHandle = SavedStateHandle()
    }
}
