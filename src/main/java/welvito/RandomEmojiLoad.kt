/*
 * Stores one random-emoji item through the random-emoji DAO, reusing the collection write-callable
 * type with a different first argument.
 */
package welvito

import androidx.room.CoroutinesRoom
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiRandomViewModel

import emojicollection.DaoWriteCallable
import emojirandom.RandomEmojiDaoImpl
import emojirandom.RandomEmojiItem

class RandomEmojiLoad(
    private val viewModel: EmojiRandomViewModel,
    private val item: RandomEmojiItem
) {
    suspend fun run() {
        val dao = viewModel.repository.dao as RandomEmojiDaoImpl
        val callable = DaoWriteCallable(1, dao, item)
        // Passing true runs the write in a Room transaction, and the call suspends until it
        // completes.
        CoroutinesRoom.execute(dao.database, true, callable)
    }
}
