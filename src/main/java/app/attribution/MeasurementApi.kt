/*
 * Declares six suspend operations covering source, trigger and deletion registration plus status;
 * every one returns Any?, so callers cast results themselves.
 */
package app.attribution

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri
import android.view.InputEvent

/**
 * The attribution measurement API (AttributionMeasurement implements it).
 */
abstract class MeasurementApi {
    /**
     * The request is passed through as given; how it is used is left to the implementation.
     */
    abstract suspend fun deleteRegistrations(request: DeletionRequest): Any?

    abstract suspend fun getMeasurementApiStatus(): Any?

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): Any?

    abstract suspend fun registerTrigger(trigger: Uri): Any?

    abstract suspend fun registerWebSource(request: WebSourceRegistrationRequest): Any?

    abstract suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest): Any?
}
