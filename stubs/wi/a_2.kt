// Stand-in for the logging facade's static log call (wi.a_2) the messaging service uses.
package wi

import android.util.Log

object a_2 {
    /** Logs [args] at debug level. */
    @JvmStatic
    fun a(vararg args: Any?) {
        Log.d("wi", args.joinToString(" "))
    }
}
