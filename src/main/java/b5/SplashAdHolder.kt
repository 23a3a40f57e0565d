package b5

/** The interstitial callback under the name MyCollectionActivity imports. */
typealias SplashAdHolder = splashads.SplashAdHolder
