package app.attribution

/** The platform's measurement requests, under the names AttributionMeasurement uses. */
typealias WebSourceRequest = android.adservices.measurement.WebSourceRegistrationRequest
typealias WebTriggerRequest = android.adservices.measurement.WebTriggerRegistrationRequest
typealias DeletionRequest = android.adservices.measurement.DeletionRequest
