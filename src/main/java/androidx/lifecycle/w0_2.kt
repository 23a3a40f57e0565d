package androidx.lifecycle

/** The minifier's name of ViewModel. */
typealias w0_2 = ViewModel
