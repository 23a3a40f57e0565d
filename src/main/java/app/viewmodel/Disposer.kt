/*
 * Listeners run in the order they were added, and one added twice runs once.
 */
package app.viewmodel

/** A view model's lifecycle: ends once, when the view model is cleared, and tells its listeners. */
class Disposer {
    private val listeners = LinkedHashSet<Runnable>()

    var disposed = false
        private set

    fun addListener(listener: Runnable) {
        // Because dispose sets the flag before it runs the listeners, a listener that tries to add
        // another one fails here with IllegalStateException.
        check(!disposed) { "There was a race between the call to add/remove an OnClearedListener and onCleared." }
        listeners.add(listener)
    }

    fun dispose() {
        disposed = true
        for (listener in listeners) listener.run()
    }
}
