package outcomes

/** An outcome of a call; a failed one is a FailureResult. */
open class Result<out T>
