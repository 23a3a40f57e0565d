/*
 * Performs a single insert on a DAO's database inside a transaction, for callers that run it as a
 * Callable. The dao and item are cast according to kind, so they must match it, or call throws
 * ClassCastException.
 */
package emojicollection

import emojirandom.RandomEmojiDaoImpl
import emojirandom.RandomEmojiItem
import java.util.concurrent.Callable

/**
 * Inserts one row in a transaction, as Room's generated insert callables do. [kind] selects the
 * table: 0 an [EmojiCollectionItem] through an [EmojiCollectionDaoImpl], 1 a [RandomEmojiItem]
 * through a [RandomEmojiDaoImpl].
 */
class DaoWriteCallable(
    private val kind: Int,
    private val dao: Any,
    private val item: Any
) : Callable<Unit> {

    override fun call() {
        when (kind) {
            0 -> {
                val collectionDao = dao as EmojiCollectionDaoImpl
                // setTransactionSuccessful is reached only if insert returns. A failed insert,
                // such as an ABORT on a conflict, is therefore rolled back by endTransaction,
                // which the finally block always reaches.
                collectionDao.database.beginTransaction()
                try {
                    collectionDao.insertionAdapter.insert(item as EmojiCollectionItem)
                    collectionDao.database.setTransactionSuccessful()
                } finally {
                    collectionDao.database.endTransaction()
                }
            }

            else -> {
                val randomDao = dao as RandomEmojiDaoImpl
                randomDao.database.beginTransaction()
                try {
                    randomDao.insertionAdapter.insert(item as RandomEmojiItem)
                    randomDao.database.setTransactionSuccessful()
                } finally {
                    randomDao.database.endTransaction()
                }
            }
        }
    }
}
