package fh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' launch under the minifier's name. */
object c_2 {

    /**
     * Starts [block] in [scope]. [defaults] is the minifier's mask of arguments left out: bit 1 means
     * no [context] was given (the scope's own is used).
     */
    @JvmStatic
    fun R(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job {
        val launchContext = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(launchContext, block = block)
    }
}
