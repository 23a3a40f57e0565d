package app.prefs

import flow.DataFlow
import storage.DataStore

class DataStoreWrapper(private val delegate: DataStore<Preferences>):DataStore<Preferences> {
    override val data: DataFlow<Preferences> get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // The result is frozen before it is stored, so later edits to it fail. A result that is
        // not a MutablePreferences throws ClassCastException.
        return delegate.updateData { input ->
            transform(input).apply {
                (this as MutablePreferences).locked.set(true)
            }
        }
    }
}
