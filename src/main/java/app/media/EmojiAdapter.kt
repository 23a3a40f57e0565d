/*
 * Fills the merge grid from a list of hex code point strings and reports taps by position to an
 * OnMergeItemClickListener.
 */
package app.media

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import d5.OnMergeItemClickListener
import databinding.ItemEmojiBinding
import app.preference.PreferenceHelper

/**
 * The merge screen's grid: one cell per emoji, each name a hex code point ("1f600"). A tap
 * reports the cell's position to the listener.
 */
class EmojiAdapter(
    val context: Context,
    val names: ArrayList<String>,
    val preferenceHelper: PreferenceHelper,
    val listener: OnMergeItemClickListener
) : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {

    class EmojiViewHolder(val binding: ItemEmojiBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        return EmojiViewHolder(ItemEmojiBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * A cell's text is the code point read from hex, so "1f600" gives 0x1F600. A name that is not
     * hex makes toInt(16) throw NumberFormatException.
     */
    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        // Code points past U+FFFF become a surrogate pair, so the text is built with toChars.
        holder.binding.tvEmoji.text = String(Character.toChars(names[position].toInt(16)))
        // The position is read at tap time, so a cell moved since binding reports where it is now;
        // a holder no longer in the adapter reports nothing.
        holder.binding.root.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                listener.onMergeItemClick(current)
            }
        }
    }

    /**
     * The count follows names directly; a change to that list shows only after a notify call.
     */
    override fun getItemCount(): Int = names.size
}
