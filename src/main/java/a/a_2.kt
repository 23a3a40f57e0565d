package a

/** The minifier's name of the platform's measurement service. */
typealias a_2 = android.adservices.measurement.MeasurementManager
