/*
 * Wraps one acquired RoomSQLiteQuery and maps its cursor into what the DAO returns: an Int count
 * or a list of rows. The DAO creates it together with the query and hands it to CoroutinesRoom or
 * the invalidation tracker, which call it. When the query is released depends on kind: the finally
 * block does it for one-shot reads, and finalize does it for the LiveData query that may run many
 * times.
 */
package emojicollection

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryCursor
import emojirandom.RandomEmojiDaoImpl
import emojirandom.RandomEmojiItem
import java.util.concurrent.Callable

/**
 * Runs one read of a DAO, as Room's generated query callables do. [kind] selects it:
 * 0 a `COUNT(*)` (Int, either DAO), 1 the `emojiCollection` rows (for a LiveData, so the query is
 * kept for the next run and released only when the callable is collected), 2 the `emojiRandom`
 * rows. Kinds 0 and 2 run once and release their query.
 */
class DaoQueryCallable(
    private val dao: Any,
    private val query: RoomSQLiteQuery,
    private val kind: Int
) : Callable<Any?> {

    /**
     * Only the two DAO types are expected; any other dao fails the cast at construction.
     */
    private val database: RoomDatabase =
        if (dao is EmojiCollectionDaoImpl) dao.database else (dao as RandomEmojiDaoImpl).database

    override fun call(): Any? {
        val cursor = queryCursor(database, query, false, null)
        try {
            when (kind) {
                // An empty cursor yields 0 instead of throwing.
                0 -> return if (cursor.moveToFirst()) cursor.getInt(0) else 0

                1 -> {
                    // Indexes are looked up by name once, before the loop, so the result does not
                    // depend on the column order of SELECT *. A missing column throws
                    // IllegalArgumentException.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val leftIndex = getColumnIndexOrThrow(cursor, "leftUnicode")
                    val rightIndex = getColumnIndexOrThrow(cursor, "rightUnicode")
                    val urlIndex = getColumnIndexOrThrow(cursor, "url")
                    val rows = ArrayList<EmojiCollectionItem>(cursor.count)
                    while (cursor.moveToNext()) {
                        rows.add(
                            EmojiCollectionItem(
                                cursor.getString(leftIndex), cursor.getString(rightIndex),
                                cursor.getString(urlIndex), cursor.getInt(idIndex)
                            )
                        )
                    }
                    return rows
                }

                else -> {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val emojiIndex = getColumnIndexOrThrow(cursor, "emoji")
                    val rows = ArrayList<RandomEmojiItem>(cursor.count)
                    while (cursor.moveToNext()) {
                        rows.add(RandomEmojiItem(cursor.getString(emojiIndex), cursor.getInt(idIndex)))
                    }
                    return rows
                }
            }
        } finally {
            cursor.close()
            // Kind 1 keeps its query for the LiveData's later runs. Releasing it here would hand
            // it back to Room's pool while it is still needed.
            if (kind != 1) {
                query.release()
            }
        }
    }

    /**
     * Releases the LiveData query when this callable is garbage collected, once nothing can run it
     * again.
     */
    protected fun finalize() {
        if (kind == 1) {
            query.release()
        }
    }
}
