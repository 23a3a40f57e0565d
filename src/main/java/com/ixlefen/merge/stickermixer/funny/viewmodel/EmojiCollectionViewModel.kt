/*
 * Holds the collection LiveData and starts saves on the view model's scope.
 */
package com.ixlefen.merge.stickermixer.funny.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlefen.merge.stickermixer.funny.repository.EmojiCollectionRepository
import emojicollection.EmojiCollectionItem
import kotlinx.coroutines.launch
import welvito.EmojiSaveIfMissing

/** The collection: the saved pairs (my collection) and saving a merged pair (merge result). */
class EmojiCollectionViewModel(val repository: EmojiCollectionRepository) : ViewModel() {

    /**
     * This is taken once at construction, while the repository getter calls dao.getAll on every
     * access, so all observers share this one LiveData.
     */
    val emojiCollections: LiveData<List<EmojiCollectionItem>> = repository.allEmojis

    /** Saves the pair unless a row with the same image address is already there. */
    fun addEmoji(emoji: EmojiCollectionItem) {
        // Runs in viewModelScope, so the save is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            EmojiSaveIfMissing(this@EmojiCollectionViewModel, emoji).run()
        }
    }
}
