package ph

/** The minifier's name of the cancellable continuation (CancellableContinuationImpl's public face). */
typealias k_2<T> = kotlinx.coroutines.CancellableContinuation<T>
