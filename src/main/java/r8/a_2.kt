package r8

import com.google.android.play.core.review.ReviewInfo

/** Play's in-app review ticket under the minifier's name. */
typealias a_2 = ReviewInfo
