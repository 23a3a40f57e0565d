package ph

/** The minifier's name of CoroutineScope. */
typealias f0_2 = kotlinx.coroutines.CoroutineScope
