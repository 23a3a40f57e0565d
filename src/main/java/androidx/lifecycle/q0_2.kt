package androidx.lifecycle

/** The minifier's name of SavedStateHandle. */
typealias q0_2 = SavedStateHandle
