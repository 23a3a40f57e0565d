package se

/** The minifier's name of ContinuationInterceptor. */
typealias h_2 = kotlin.coroutines.ContinuationInterceptor
