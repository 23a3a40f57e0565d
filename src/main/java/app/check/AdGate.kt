/*
 * Checks connectivity only; canShowAd is a second name for canShow and returns the same result.
 */
package app.check

import android.content.Context
import app.util.AppUtils

/** Whether a counted interstitial may be asked for now: only with a connection to load it over. */
object AdGate {
    @JvmStatic
    fun canShow(context: Context): Boolean = AppUtils.isNetworkAvailable(context)

    @JvmStatic
    fun canShowAd(context: Context): Boolean = canShow(context)
}
