/*
 * Tests AttributionMeasurement under Robolectric on a plain Application, where the platform
 * service is unreachable. Each test drives a suspending call with runBlocking. It checks that the
 * status arrives as a value, that every registration or deletion surfaces as an
 * IllegalStateException, and that an outcome receiver resumes only once.
 */
package app.attribution

import android.adservices.measurement.MeasurementManager.MEASUREMENT_API_STATE_DISABLED
import android.adservices.measurement.DeletionRequest as Deletion
import android.adservices.measurement.WebSourceParams
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerParams
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.app.Application
import android.net.Uri
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The host has the platform's MeasurementManager but no adservices service bound to it: the
 * status call reports "disabled" through the outcome receiver, every registration call fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class L10AttributionTest {
    private val measurement = AttributionMeasurement(RuntimeEnvironment.getApplication())
    private val uri = Uri.parse("https://a.example/x")

    @Test
    fun statusIsForwarded() {
        // This holds only if the wrapper passes the receiver's value through unchanged.
        assertEquals(MEASUREMENT_API_STATE_DISABLED, runBlocking { measurement.getMeasurementApiStatus() })
    }

    @Test
    fun registrationsReachTheMissingService() {
        val source = WebSourceRegistrationRequest.Builder(listOf(WebSourceParams.Builder(uri).build()), uri).build()
        val trigger = WebTriggerRegistrationRequest.Builder(listOf(WebTriggerParams.Builder(uri).build()), uri).build()
        // Each entry is a suspend lambda, so one loop can drive all five calls. registerSource
        // gets null as its second argument.
        val calls = listOf<suspend () -> Any?>(
            { measurement.registerSource(uri, null) }, { measurement.registerTrigger(uri) }, { measurement.registerWebSource(source) },
            { measurement.registerWebTrigger(trigger) }, { measurement.deleteRegistrations(Deletion.Builder().build()) },
        )
        for (call in calls) {
            // runBlocking rethrows the exception the suspended call resumed with, so assertThrows
            // sees it directly.
            val e = assertThrows(IllegalStateException::class.java) { runBlocking { call() } }
            assertEquals("Unable to find the service", e.message)
        }
    }

    @Test
    fun outcomeReceiverResumesOnce() {
        val error = IllegalArgumentException()
        assertSame(error, assertThrows(IllegalArgumentException::class.java) {
            runBlocking {
                suspendCancellableCoroutine<Int> { c ->
                    val receiver = c.asOutcomeReceiver<Int, Exception>()
                    // The error resumes the coroutine first. The later onResult must be ignored
                    // rather than resume it again, and assertSame confirms that the very same
                    // error instance comes back.
                    receiver.onError(error)
                    receiver.onResult(1)
                }
            }
        })
    }
}
