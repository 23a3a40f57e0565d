package b9

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * The minifier's merged helper for a DAO's suspending write: runs [callable] in a transaction,
 * off the main thread, as Room's generated code does for a suspend insert.
 */
object b_2 {
    suspend fun <R> J(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, callable)
}
