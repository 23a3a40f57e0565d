package ads

import com.google.android.play.core.review.ReviewManager

/** The Play in-app review manager, under the name home and settings declare it. */
typealias AdHelper = ReviewManager
