package billing

import com.google.android.play.core.review.ReviewInfo

/** The Play in-app review ticket home keeps between the request and the launch of the flow. */
typealias BillingHelper = ReviewInfo
