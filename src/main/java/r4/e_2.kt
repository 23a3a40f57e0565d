package r4

/** The intro screen's view binding under the minifier's name. */
typealias e_2 = databinding.IntroBinding
