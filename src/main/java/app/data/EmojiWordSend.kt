package app.data

import java.io.Serializable

/**
 * What a game hands its result screen as the "data" extra: the level's two answer emojis (hex
 * code points) and the level's image address (guess game) or word (word game).
 */
class EmojiWordSend(
    val left: String,
    val right: String,
    val imageUrl: String
) : Serializable {
    /** The word game's reading of the third value. */
    val name: String get() = imageUrl
}
