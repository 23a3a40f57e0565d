/*
 * A plain holder for one table row; name returns emoji unchanged, so the two always agree.
 */
package emojirandom

/**
 * A row of the `emojiRandom` table: one emoji as its hex code point (as the keys of
 * supported_emoji_mixes.json write it), read by the games as [emoji] or [name].
 * [id] is generated on insert (0 until then).
 */
class RandomEmojiItem(
    val emoji: String,
    val id: Int = 0
) {
    val name: String get() = emoji
}
