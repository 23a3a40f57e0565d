/*
 * Forwards reads to the delegate and, after each update transform, locks the returned preferences
 * so that later set calls fail checkNotFrozen.
 */
package app.prefs

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class DataStoreWrapper(private val delegate: DataStore<Preferences>):DataStore<Preferences> {
    override val data: Flow<Preferences> get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // The transform must return MutablePreferences, or the cast throws.
        return delegate.updateData { input ->
            transform(input).apply {
                (this as MutablePreferences).locked.set(true)
            }
        }
    }
}
