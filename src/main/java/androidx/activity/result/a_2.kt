package androidx.activity.result

/** An activity's result under the minifier's name. */
typealias a_2 = ActivityResult
