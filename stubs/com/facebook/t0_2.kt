// Stand-in for the Facebook SDK settings check com.facebook.t0_2 (whether app events are logged automatically).
package com.facebook

object t0_2 {
    /** No Facebook SDK runs here, so app events are not logged. */
    @JvmStatic
    fun c(): Boolean = false
}
