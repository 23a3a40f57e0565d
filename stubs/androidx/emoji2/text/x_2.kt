// Stand-in for Firebase Remote Config's settings and their builder (androidx.emoji2.text.x_2): the minimum fetch interval.
package androidx.emoji2.text

class x_2() {

    /** Seconds a fetched config stays fresh (Firebase's default: 12 hours). */
    var minimumFetchIntervalInSeconds: Long = 43200L
        private set

    /** Settings built from [builder]. */
    constructor(builder: x_2) : this() {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds
    }

    /** Sets the minimum fetch interval; it may not be negative. */
    fun a(seconds: Long): x_2 {
        require(seconds >= 0) { "Minimum interval between fetches has to be a non-negative number. $seconds is an invalid argument" }
        minimumFetchIntervalInSeconds = seconds
        return this
    }
}
