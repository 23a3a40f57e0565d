/*
 * Each default only calls the other, so an implementation must override at least one of the two.
 */
package listener

import model.EmojiItem

/**
 * Told which emoji of a game's grid was tapped. The guess game takes it as onEmojiClicked, the
 * word game as onEmojiSelected; each name hands on to the other, so a game overrides the one it uses.
 */
interface OnEmojiClickListener {
    fun onEmojiSelected(emojiRandom: EmojiItem): Unit = onEmojiClicked(emojiRandom)

    fun onEmojiClicked(emojiRandom: EmojiItem): Unit = onEmojiSelected(emojiRandom)
}
