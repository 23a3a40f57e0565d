/*
 * Inserts the emoji only when no stored row has the same url: the count runs on the IO dispatcher
 * and is awaited before the insert is considered.
 */
package welvito

import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel

import emojicollection.EmojiCollectionItem

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EmojiSaveIfMissing(
    private val viewModel: EmojiCollectionViewModel,
    private val emoji: EmojiCollectionItem
) {
    suspend fun run() {
        if (viewModel.viewModelScope.async(Dispatchers.IO) {
                EmojiExistsCheck(viewModel, emoji.url).run()
            }.await() == 0) {
            // The insert is launched rather than awaited, so run returns before the write
            // finishes; it is tied to viewModelScope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                EmojiInsertTask(viewModel, emoji).run()
            }
        }
    }
}
