/*
 * The body of an observer that receives a view model's drawn list. It merges that list into the
 * activity's own answer list, then builds an EmojiAdapter over the merged list and installs it
 * with a four-column grid. The activity's list is changed in place, so the activity also holds the
 * merged, shuffled order afterwards.
 */
package observer

import androidx.recyclerview.widget.GridLayoutManager
import app.media.EmojiAdapter
import app.media.EmojiPickListener
import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.word.WordActivity
import model.EmojiItem

/**
 * What a game does with the emojis the view model drew: they join the level's two answers
 * (already in the list, a drawn one that repeats an answer is left out), the list is shuffled
 * and becomes the grid. Kind 1 is the guess game, kind 2 the word game.
 */
class ObserverFunction(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The value must be a List of EmojiItem; anything else throws ClassCastException here.
        val drawn = value as List<EmojiItem>
        when (kind) {
            1 -> {
                val activity = target as GuessActivity
                val items = fill(activity.emojiList, drawn)
                val adapter = EmojiAdapter(
                    activity, ArrayList(items.map { it.emoji }), activity.preferenceHelper,
                    EmojiPickListener(activity, items, 0)
                )
                // The adapter is stored on the activity as well as set on the RecyclerView.
                activity.adSlot = adapter
                activity.binding().rcvEmoji.layoutManager = GridLayoutManager(activity, COLUMNS)
                activity.binding().rcvEmoji.adapter = adapter
            }
            2 -> {
                val activity = target as WordActivity
                val items = fill(activity.items, drawn)
                val adapter = EmojiAdapter(
                    activity, ArrayList(items.map { it.emoji }), activity.preferenceHelper,
                    EmojiPickListener(activity, items, 1)
                )
                activity.helper = adapter
                activity.binding.rcvEmoji.layoutManager = GridLayoutManager(activity, COLUMNS)
                activity.binding.rcvEmoji.adapter = adapter
            }
        }
    }

    private fun fill(items: ArrayList<EmojiItem>, drawn: List<EmojiItem>): ArrayList<EmojiItem> {
        for (item in drawn) {
            // Duplicates are judged by code-point string. With answers [a, b] and drawn [b, c, c],
            // the list becomes [a, b, c] before shuffling, since each added item is checked
            // against later ones too.
            if (items.none { it.emoji == item.emoji }) {
                items.add(item)
            }
        }
        // Shuffling after the merge mixes the answers in among the drawn emojis, so their places
        // in the grid vary.
        items.shuffle()
        return items
    }

    companion object {
        const val COLUMNS = 4
    }
}
