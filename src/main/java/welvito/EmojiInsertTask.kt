/*
 * Writes one collection item through the repository's DAO write callable, run by Room's coroutine
 * executor.
 */
package welvito

import androidx.room.CoroutinesRoom
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel

import emojicollection.DaoWriteCallable
import emojicollection.EmojiCollectionDaoImpl
import emojicollection.EmojiCollectionItem

class EmojiInsertTask(
    private val viewModel: EmojiCollectionViewModel,
    private val emoji: EmojiCollectionItem
) {
    suspend fun run() {
        val dao = viewModel.repository.dao as EmojiCollectionDaoImpl
        val callable = DaoWriteCallable(0, dao, emoji)
        // Passing true makes Room wrap the write in a transaction, and the call suspends until it
        // completes.
        CoroutinesRoom.execute(dao.database, true, callable)
    }
}
