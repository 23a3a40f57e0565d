/*
 * Creation starts one coroutine that counts the table, reads the asset codes off the main thread
 * when the table is empty, fills it inside a transaction, then sets emojiList once; emojiResponse
 * is the same object seen as LiveData, and liveEvent is never given a value.
 */
package com.ixlefen.merge.stickermixer.funny.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.ixlefen.merge.stickermixer.funny.repository.EmojiRandomRepository
import emojirandom.RandomEmojiItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welvito.RandomEmojiLoad

/**
 * The emojis a game round offers besides its two answers. On creation the `emojiRandom` table is
 * filled if it is empty (the intro creates the first one), then [emojiList] gets
 * [RANDOM_COUNT] rows drawn at random.
 */
class EmojiRandomViewModel(val repository: EmojiRandomRepository) : ViewModel() {

    val emojiList = MutableLiveData<List<RandomEmojiItem>>()

    /** The guess game's name for [emojiList]. */
    val emojiResponse: LiveData<List<RandomEmojiItem>> get() = emojiList

    /** One-off events for the screen; nothing in the app posts one. */
    val liveEvent: LiveData<Any> = MutableLiveData()

    init {
        viewModelScope.launch {
            // The first count skips reading and parsing the asset whenever the table already has
            // rows.
            if (repository.count() == 0) {
                // The asset read and JSON parse block, so they run on the IO dispatcher rather
                // than on the main thread that viewModelScope uses.
                val codes = withContext(Dispatchers.IO) { repository.emojiCodes() }
                // One transaction, so a second view model filling at the same time, or a round
                // left half-way, never leaves the table partly filled or filled twice.
                repository.dao.database.withTransaction {
                    // The count is checked again inside the transaction because another filler may
                    // have finished between the first count and this point.
                    if (repository.count() == 0) {
                        for (code in codes) {
                            // Each code is wrapped in a RandomEmojiItem and handed to
                            // RandomEmojiLoad, in the order the asset's keys come.
                            RandomEmojiLoad(this@EmojiRandomViewModel, RandomEmojiItem(code)).run()
                        }
                    }
                }
            }
            // value can be set directly because viewModelScope resumes on the main thread after
            // the transaction returns.
            emojiList.value = repository.randomEmojis(RANDOM_COUNT)
        }
    }

    companion object {
        /**
         * The limit passed to randomEmojis for one round.
         */
        const val RANDOM_COUNT = 10
    }
}
