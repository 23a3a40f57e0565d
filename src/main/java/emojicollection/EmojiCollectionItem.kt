/*
 * A plain holder with no equals override, so two items compare by identity. imageUrl returns url
 * unchanged for callers that use that name.
 */
package emojicollection

import java.io.Serializable

/**
 * A row of the `emojiCollection` table: a merged pair (both emojis as hex code points) and the
 * address of its merged image. Serializable, because the detail screen receives it as the
 * "dataObj" extra. [id] is generated on insert (0 until then); newer rows have larger ids.
 */
class EmojiCollectionItem(
    val leftUnicode: String,
    val rightUnicode: String,
    val url: String,
    val id: Int = 0
) : Serializable {
    val imageUrl: String get() = url
}
