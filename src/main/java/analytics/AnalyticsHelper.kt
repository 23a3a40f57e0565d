package analytics

import com.google.android.play.core.review.ReviewInfo

/** The Play in-app review ticket settings keeps between the request and the launch of the flow. */
typealias AnalyticsHelper = ReviewInfo
