/*
 * Supplies dependencies for a ServiceComponent, chosen by serviceIndex. Index 0 gives a
 * PreferenceHelper and index 2 gives a Room database named "emojiData". Indices 1 and 3 give the
 * collection DAO and the random DAO from the component's database provider. Any other index throws
 * AssertionError.
 */
package app.ads

import android.content.Context
import androidx.room.Room
import app.prefs.PreferenceHelper
import com.ixlefen.merge.stickermixer.funny.database.Database
import dagger.internal.Preconditions
import javax.inject.Provider

class ServiceFactory(
    private val owner: ServiceComponent,
    private val serviceIndex: Int
) : Provider<Any?> {

    override fun get(): Any? = when (serviceIndex) {

        0 -> {
            val context: Context = owner.appContextModule.b
            // rejects a null value from the provided dependency
            Preconditions.checkNotNullFromProvides(context)
            PreferenceHelper(context)
        }

        1 -> {
            // The DAO cases use whatever databaseProvider returns, and a null DAO fails
            // checkNotNullFromProvides.
            val db = owner.databaseProvider.get() as Database
            val dao = db.getCollectionDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }

        2 -> {
            val context: Context = owner.appContextModule.b
            Preconditions.checkNotNullFromProvides(context)
            Room.databaseBuilder(context, Database::class.java, "emojiData").build()
        }

        3 -> {
            val db = owner.databaseProvider.get() as Database
            val dao = db.getRandomDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }

        else -> throw AssertionError(serviceIndex)
    }
}
