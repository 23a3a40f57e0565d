package welvito

import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel

import emojicollection.EmojiCollectionItem

import ph.g0_2
import ph.r0_2

class EmojiSaveIfMissing(
    private val viewModel: EmojiCollectionViewModel,
    private val emoji: EmojiCollectionItem
) {
    suspend fun run() {
        // The insert runs only when no row with this emoji's url was counted.
        if (fh.c_2.k(g0_2.w(viewModel), r0_2.b) {
                EmojiExistsCheck(viewModel, emoji.url).run()
            }.j() == 0) {
            fh.c_2.R(g0_2.w(viewModel), r0_2.b) {
                EmojiInsertTask(viewModel, emoji).run()
            }
        }
    }
}
