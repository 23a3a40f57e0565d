package app.attribution

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri
import android.view.InputEvent

/**
 * The attribution measurement API (AttributionMeasurement implements it): b deletes
 * registrations, c reads the API status, e registers a source, f a trigger, g a web source, h a
 * web trigger.
 */
abstract class MeasurementApi {
    abstract suspend fun b(request: DeletionRequest): Any?

    abstract suspend fun c(): Any?

    abstract suspend fun e(attributionSource: Uri, inputEvent: InputEvent?): Any?

    abstract suspend fun f(trigger: Uri): Any?

    abstract suspend fun g(request: WebSourceRegistrationRequest): Any?

    abstract suspend fun h(request: WebTriggerRegistrationRequest): Any?
}
