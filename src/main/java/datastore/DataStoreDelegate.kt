/*
 * Lazily creates one preferences data store the first time the delegated property is read.
 * Double-checked locking with a volatile field means concurrent first reads build it only once.
 */
package datastore

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import app.prefs.DataStoreWrapper
import app.prefs.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty
import app.prefs.PreferenceDataStoreFactory

class DataStoreDelegate(val name: String, val serializer: ReplaceFileCorruptionHandler<Preferences>?, val produceMigrations: (Context) -> List<Any>, val scope: CoroutineScope) {

    val lock = Any()

    @Volatile
    var dataStore: DataStoreWrapper? = null

    fun getValue(thisRef: Any, property: KProperty<*>): Any {
        // Any receiver that is not a Context throws ClassCastException.
        val context = thisRef as Context
        if (dataStore == null) {
            synchronized(lock) {
                if (dataStore == null) {
                    val applicationContext = context.applicationContext
                    // The application context is used, so name "settings" maps to
                    // filesDir/datastore/settings.preferences_pb.
                    dataStore = PreferenceDataStoreFactory.create(serializer, produceMigrations.invoke(applicationContext), scope) { java.io.File(applicationContext.filesDir, "datastore/$name.preferences_pb") }
                }
            }
        }
        return dataStore!!
    }
}
