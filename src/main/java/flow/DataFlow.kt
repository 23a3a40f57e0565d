package flow

/** A cold stream of values (kotlinx.coroutines Flow). */
typealias DataFlow<T> = kotlinx.coroutines.flow.Flow<T>
