/*
 * Every of() call on one view model returns the same set, because setTagIfAbsent keeps the first
 * value stored under KEY.
 */
package androidx.lifecycle

import java.io.Closeable

/** Keeps closeables on a view model (as one of its tags), so they are closed when it is cleared. */
object ViewModelCloseables {
    private const val KEY = "app.viewmodel.closeables"

    @JvmStatic
    fun of(viewModel: ViewModel): MutableSet<Closeable> = viewModel.setTagIfAbsent(KEY, CloseableSet())

    class CloseableSet : LinkedHashSet<Closeable>(), Closeable {
        override fun close() {
            // Closes in insertion order.
            for (closeable in this) closeable.close()
        }
    }
}
