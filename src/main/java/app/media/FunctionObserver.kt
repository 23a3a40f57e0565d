/*
 * Passes each observed value, null included, to the wrapped function.
 */
package app.media

import androidx.lifecycle.Observer

/** An Observer that hands each value on to a function (the games' observe calls). */
class FunctionObserver(
    private val kind: Int,
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
