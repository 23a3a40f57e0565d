package adutil

/** The interstitial gate under the name the word result's listener imports. */
typealias AdGate = app.check.AdGate
