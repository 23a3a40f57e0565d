/*
 * Holds the Room database, the insert adapter for the emojiCollection table and the observable
 * query over all rows. Writers reach the table through insertionAdapter inside a transaction
 * (DaoWriteCallable), and readers get a LiveData backed by DaoQueryCallable kind 1.
 */
package emojicollection

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The `emojiCollection` DAO as Room generates it. The suspending count by url and the insert are
 * run by welvito.EmojiExistsCheck and welvito.EmojiInsertTask on [database] with
 * [insertionAdapter].
 */
class EmojiCollectionDaoImpl(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertionAdapter: EntityInsertionAdapter<EmojiCollectionItem> =
        object : EntityInsertionAdapter<EmojiCollectionItem>(database) {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. OR ABORT
            // makes a conflicting insert fail.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `emojiCollection` (`id`,`leftUnicode`,`rightUnicode`,`url`) " +
                        "VALUES (nullif(?, 0),?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: EmojiCollectionItem) {
                // Values bind by position, from 1, in the order the INSERT lists the columns.
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.leftUnicode)
                statement.bindString(3, entity.rightUnicode)
                statement.bindString(4, entity.url)
            }
        }

    /** Every saved pair, newest first; the list is read again whenever the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): LiveData<List<EmojiCollectionItem>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM emojiCollection ORDER BY id DESC", 0)
        // inTransaction is false. The tracker reruns the callable whenever emojiCollection changes
        // while the LiveData is active.
        return database.invalidationTracker.createLiveData(
            arrayOf("emojiCollection"), false, DaoQueryCallable(this, query, 1)
        ) as LiveData<List<EmojiCollectionItem>>
    }
}
