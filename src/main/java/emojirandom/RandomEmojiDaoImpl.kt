/*
 * Gives the emojiRandom table a Room insert adapter and two suspending reads. Each read acquires a
 * query and passes it to CoroutinesRoom.execute with a DaoQueryCallable that releases the query
 * after its single run. Cancelling the coroutine cancels the read through the cancellation signal.
 */
package emojirandom

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import emojicollection.DaoQueryCallable

/**
 * The `emojiRandom` DAO as Room generates it. The suspending insert is run by
 * welvito.RandomEmojiLoad on [database] with [insertionAdapter].
 */
class RandomEmojiDaoImpl(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertionAdapter: EntityInsertionAdapter<RandomEmojiItem> =
        object : EntityInsertionAdapter<RandomEmojiItem>(database) {
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `emojiRandom` (`id`,`emoji`) VALUES (nullif(?, 0),?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RandomEmojiItem) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.emoji)
            }
        }

    /** How many emojis the table holds. */
    suspend fun count(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM emojiRandom", 0)
        val signal = createCancellationSignal()
        // COUNT(*) always returns one row, so an empty table gives 0. The boxed result is cast to
        // Int.
        return CoroutinesRoom.execute(database, false, signal, DaoQueryCallable(this, query, 0)) as Int
    }

    /** Up to [limit] rows picked at random. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRandom(limit: Int): List<RandomEmojiItem> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM emojiRandom ORDER BY RANDOM() LIMIT ?", 1)
        // Binds the limit to the single ? at index 1. In SQLite, 0 gives an empty list, a negative
        // value means no limit, and a value above the row count returns every row in random order.
        query.bindLong(1, limit.toLong())
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, DaoQueryCallable(this, query, 2))
                as List<RandomEmojiItem>
    }
}
