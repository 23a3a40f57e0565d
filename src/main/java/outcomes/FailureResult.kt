/*
 * Carries the Throwable of a failed call as a Result subtype; unwrap() returns that Throwable
 * unchanged.
 */
package outcomes

/** A failed outcome: unwrap() gives the error it failed with. */
class FailureResult<out T>(private val error: Throwable) : Result<T>() {
    fun unwrap(): Throwable = error
}
