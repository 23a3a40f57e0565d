/*
 * Adapts the grid's position taps to the game's item callbacks, choosing the callback by kind.
 */
package app.media

import d5.OnMergeItemClickListener
import listener.OnEmojiClickListener
import model.EmojiItem

/**
 * Joins a game's grid (an EmojiAdapter of the items' code points) to the game: the tapped
 * position's item goes to the game, kind 0 as onEmojiClicked (guess game), any other kind as
 * onEmojiSelected (word game).
 */
class EmojiPickListener(
    private val target: OnEmojiClickListener,
    private val items: List<EmojiItem>,
    private val kind: Int
) : OnMergeItemClickListener {
    override fun onMergeItemClick(position: Int) {
        when (kind) {
            // position indexes items directly, so the grid must be built from this same list in
            // the same order.
            0 -> target.onEmojiClicked(items[position])
            else -> target.onEmojiSelected(items[position])
        }
    }
}
