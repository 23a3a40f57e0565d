/*
 * Nested objects mirror android.Manifest, so callers write
 * Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION with this package imported.
 */
package app.attribution

/**
 * The adservices permission AttributionMeasurement needs. The host's android.Manifest does not
 * list it: it comes with the adservices module.
 */
object Manifest {
    object permission {
        const val ACCESS_ADSERVICES_ATTRIBUTION = "android.permission.ACCESS_ADSERVICES_ATTRIBUTION"
    }
}
