package n6

import com.google.android.play.core.review.ReviewManager

/** The minified name of Play's ReviewManager (the result screen's review flow). */
typealias a_2 = ReviewManager
