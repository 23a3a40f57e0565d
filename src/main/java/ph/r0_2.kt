package ph

/** The minifier's name of Dispatchers. */
typealias r0_2 = kotlinx.coroutines.Dispatchers
