package se

/** The minifier's name of EmptyCoroutineContext. */
typealias l_2 = kotlin.coroutines.EmptyCoroutineContext
