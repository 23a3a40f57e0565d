package com.facebook.appevents

import android.net.Uri
import android.view.InputEvent
import app.attribution.DeletionRequest
import app.attribution.WebSourceRequest
import app.attribution.WebTriggerRequest

/**
 * The attribution measurement API under the minifier's name (AttributionMeasurement implements
 * it): b deletes registrations, c reads the API status, e registers a source, f a trigger, g a
 * web source, h a web trigger.
 */
abstract class g_2 {
    abstract suspend fun b(request: DeletionRequest): Any?

    abstract suspend fun c(): Any?

    abstract suspend fun e(attributionSource: Uri, inputEvent: InputEvent?): Any?

    abstract suspend fun f(trigger: Uri): Any?

    abstract suspend fun g(request: WebSourceRequest): Any?

    abstract suspend fun h(request: WebTriggerRequest): Any?
}
