package a1

/** The minifier's name of DataStore's corruption handler for the app's Preferences. */
typealias a_2 = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<app.prefs.Preferences>
