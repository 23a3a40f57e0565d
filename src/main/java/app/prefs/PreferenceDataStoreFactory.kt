/*
 * Builds the preferences store: it wraps the file producer in a checking lambda, hands it with
 * PreferencesSerializer, the corruption handler, migrations and scope to DataStoreFactory.create,
 * then wraps the result in DataStoreWrapper.
 */
package app.prefs

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Makes the preferences DataStore. */
object PreferenceDataStoreFactory {
    /**
     * The migrations cast below is unchecked, so a list holding other element types fails only
     * when the store runs a migration.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        migrations: List<Any>,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStoreWrapper {
        // Kind 0 checks that the file has the preferences_pb extension before the store uses it.
        val checkedFile = DataStoreFactoryLambda(produceFile, 0)
        // The file lambda runs only when the store first needs its file, so the check happens then
        // rather than here.
        val delegate = DataStoreFactory.create(
            PreferencesSerializer, corruptionHandler, migrations as List<DataMigration<Preferences>>, scope
        ) { checkedFile() as File }
        return DataStoreWrapper(delegate)
    }
}
