// Stand-in for the static helper filed under com.mbridge.msdk.video.signal.communication.a_2 (string join).
package com.mbridge.msdk.video.signal.communication

object a_2 {
    /** [prefix] followed by [value], e.g. "+" and 85 give "+85". */
    @JvmStatic
    fun c(prefix: String, value: Any?): String = prefix + value
}
