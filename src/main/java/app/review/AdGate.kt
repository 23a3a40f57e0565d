package app.review

import com.google.android.play.core.review.ReviewManagerFactory

/** Play's review manager factory under the name home's rating prompt calls: create(context). */
typealias AdGate = ReviewManagerFactory
