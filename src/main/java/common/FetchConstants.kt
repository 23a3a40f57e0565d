/*
 * 3600 seconds means a fetched config is reused for up to one hour.
 */
package common

/** Remote config fetching: the shortest time, in seconds, a fetched config stays fresh. */
object FetchConstants {
    const val Minimum_Fetch = 3600
}
