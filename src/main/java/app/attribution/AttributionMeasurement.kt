/*
 * Wraps the platform MeasurementManager behind MeasurementApi so that each callback-based
 * measurement call becomes a suspending call. Every method opens a suspendCancellableCoroutine and
 * hands the platform an executor that runs the callback on whichever thread delivers it. The
 * coroutine is then resumed through an OutcomeReceiver built from the continuation. A success
 * value comes back as the result, typed Any?, and an error is thrown from the suspension point.
 * The only shared state is the manager fetched once at construction.
 */
package app.attribution

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Attribution measurement that forwards each call to [mMeasurementManager] and suspends
 * until the outcome is reported.
 */
class AttributionMeasurement(context: Context) :
    MeasurementApi() {
    /**
     * The non-null assertion makes construction throw NullPointerException when getSystemService
     * returns null for MeasurementManager, so a constructed instance always holds a manager.
     */
    val mMeasurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    override suspend fun getMeasurementApiStatus(): Any? {
        // The executor calls run() directly instead of posting it elsewhere, so the receiver, and
        // with it the resumed continuation, runs on the thread the platform uses for its callback.
        return suspendCancellableCoroutine { continuation ->
            mMeasurementManager.getMeasurementApiStatus(Executor { it.run() },
                continuation.asOutcomeReceiver()
            )
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): Any? {
        // inputEvent may be null and is passed to the platform unchanged.
        return suspendCancellableCoroutine { continuation ->
            mMeasurementManager.registerSource(
                attributionSource,
                inputEvent,
                Executor { it.run() },
                continuation.asOutcomeReceiver()
            )
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    override suspend fun registerTrigger(trigger: Uri): Any? {
        return suspendCancellableCoroutine { continuation ->
            mMeasurementManager.registerTrigger(
                trigger,
                Executor { it.run() },
                continuation.asOutcomeReceiver()
            )
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    override suspend fun registerWebSource(request: WebSourceRegistrationRequest): Any? {
        return suspendCancellableCoroutine { continuation ->
            mMeasurementManager.registerWebSource(
                request,
                Executor { it.run() },
                continuation.asOutcomeReceiver()
            )
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    override suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest): Any? {

        return suspendCancellableCoroutine { continuation ->
            mMeasurementManager.registerWebTrigger(
                request,
                Executor { it.run() },
                continuation.asOutcomeReceiver()
            )
        }
    }

    override suspend fun deleteRegistrations(request: DeletionRequest): Any? {
        return suspendCancellableCoroutine { continuation ->
            mMeasurementManager.deleteRegistrations(
                request,
                Executor { it.run() },
                continuation.asOutcomeReceiver()
            )
        }
    }

}
