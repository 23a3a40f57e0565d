/*
 * count and randomEmojis pass straight to the DAO, and emojiCodes reads the asset that supplies
 * the codes used to fill the table.
 */
package com.ixlefen.merge.stickermixer.funny.repository

import android.content.Context
import emojirandom.RandomEmojiItem
import org.json.JSONObject
import randomdao.RandomDao

/**
 * The emojis the games draw from: the `emojiRandom` table, filled once from the emojis of
 * supported_emoji_mixes.json (its keys).
 */
class EmojiRandomRepository(val dao: RandomDao, private val context: Context) {

    suspend fun count(): Int = dao.count()

    suspend fun randomEmojis(limit: Int): List<RandomEmojiItem> = dao.getRandom(limit)

    /** The hex code points the mix table starts from, in file order. Blocking: call off the main thread. */
    fun emojiCodes(): List<String> {
        // The whole asset is read into memory; use closes the reader whether the read succeeds or
        // fails.
        val text = context.assets.open("supported_emoji_mixes.json").bufferedReader().use { it.readText() }
        // Only the top-level keys are kept; the values of the mix table are never read here.
        return JSONObject(text).keys().asSequence().toList()
    }
}
