package com.ixlefen.merge.stickermixer.funny.repository

import androidx.lifecycle.LiveData
import collectiondao.CollectionDao
import emojicollection.EmojiCollectionItem

/**
 * The saved pairs. Inserts and the check by url go through welvito.EmojiSaveIfMissing on [dao].
 */
class EmojiCollectionRepository(val dao: CollectionDao) {

    /** Every saved pair, newest first, kept up to date. */
    val allEmojis: LiveData<List<EmojiCollectionItem>> get() = dao.getAll()
}
