/*
 * Counts the emojiCollection rows whose url equals the given one, using the DAO taken from the
 * view model's repository. The query is bound first, then run either on the caller's thread or
 * through Room's coroutine executor.
 */
package welvito

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel

import emojicollection.DaoQueryCallable
import emojicollection.EmojiCollectionDaoImpl

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn



import androidx.room.RoomSQLiteQuery

class EmojiExistsCheck(
    private val viewModel: EmojiCollectionViewModel,
    private val url: String?
) {
    suspend fun run(): Int {
        val dao = viewModel.repository.dao as EmojiCollectionDaoImpl
        // Room pools these query objects, and the second argument is the number of bound
        // parameters, which is one here.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM emojiCollection WHERE url = ?", 1)
        if (url == null) {
            // SQLite parameter indexes start at 1, and a null url is bound as SQL NULL.
            query.bindNull(1)
        } else {
            query.bindString(1, url)
        }
        val signal = CancellationSignal()
        val callable = DaoQueryCallable(dao, query, 0)
        val database = dao.database
        // Already inside an open transaction: run the query directly
        if (database.isOpenInternal && database.inTransaction()) {
            return callable.call() as Int
        }
        // Otherwise Room runs the callable away from the caller, with the signal allowing
        // cancellation; false means no transaction is opened.
        return CoroutinesRoom.execute(database, false, signal, callable) as Int
    }
}
