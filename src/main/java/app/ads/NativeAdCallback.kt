package app.ads

/** The native-ad load callback under the name the word game imports. */
typealias NativeAdCallback = NativeAdBinder
