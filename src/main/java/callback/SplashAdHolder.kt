package callback

/** The interstitial callback under the name MireLorClickListener imports. */
typealias SplashAdHolder = splashads.SplashAdHolder
