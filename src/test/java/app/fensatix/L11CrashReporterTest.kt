/*
 * Tests that CrashReporter records an origin only while its enabled flag is set. The flag is
 * restored in finally, so later tests start with reporting off.
 */
package app.fensatix

import app.config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class L11CrashReporterTest {
    // Origins are recorded only while enabled; with Facebook's auto-logging off no report is analysed.
    @Test
    fun recordsOnlyWhileEnabled() {
        val (early, late) = Any() to Any()
        val crash = IllegalStateException()
        CrashReporter.reportCrash(early, crash)
        CrashReporter.enabled = true
        try {
            CrashReporter.reportCrash(late, crash)
        } finally {
            CrashReporter.enabled = false
        }
        // Both calls report the same exception, so the different outcomes show that isReported
        // keys on the origin.
        assertEquals(listOf(false, true), listOf(CrashReporter.isReported(early), CrashReporter.isReported(late)))
        assertEquals(emptySet<String>(), AdConfig.crashedPackages)
    }
}
