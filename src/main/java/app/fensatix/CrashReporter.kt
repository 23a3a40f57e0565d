/*
 * While enabled, each reportCrash call adds its origin to a weakly keyed set that isReported
 * checks, and the throwable goes on to AdConfig and c_2 only when t0_2.c() is true.
 */
package app.fensatix

import app.config.AdConfig
import com.facebook.t0_2
import e6.a_2
import e6.c_2
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {
    @JvmField
    val reported: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun reportCrash(origin: Any, throwable: Throwable?) {
        if (!enabled) return
        reported.add(origin)
        if (t0_2.c()) {
            AdConfig.analyzeThrowable(throwable)
            c_2(throwable, a_2.FensaTix).c()
        }
    }

    @JvmStatic
    fun isReported(origin: Any): Boolean = origin in reported
}
