// Stand-in for the ad SDK's interstitial callback base (com.facebook.appevents.NextActionCallback).
package com.facebook.appevents

abstract class NextActionCallback {

    /** The ad step is over (or there was no ad): go on to the next step. */
    open fun onProceed() {}

    /** The ad could not be shown. */
    open fun onFallback() {}
}
