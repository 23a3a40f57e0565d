/*
 * Walks nested wrappers as a loop, because the function is tailrec. It returns the first wrapper
 * whose value is not a ValueWrapper, including a null value.
 */
package resolvers

import wrappers.ValueWrapper

/** Unwraps a wrapper whose value is another wrapper, down to the innermost one. */
object ResultUnwrapper {
    tailrec fun resolve(wrapper: ValueWrapper): ValueWrapper {
        val inner = wrapper.value
        return if (inner is ValueWrapper) resolve(inner) else wrapper
    }
}
