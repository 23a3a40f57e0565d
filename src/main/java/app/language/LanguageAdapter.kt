/*
 * Shows the language rows from a ListAdapter list and keeps the selection in the LanguageModel
 * items themselves, so selectedLanguage and the row backgrounds read the same flag. Each bind
 * attaches a fresh LanguageItemClickListener. The screen's own listener then gets the tapped
 * position after that listener has run.
 */
package app.language

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixlefen.merge.stickermixer.funny.R
import databinding.LanguageItemBinding

/**
 * The language list. Made per screen by the activity component, which hands it the activity. A row
 * tap goes to LanguageItemClickListener (one selected row; on the first tap the ad area and Done are
 * set up) and then to the listener the screen set with setOnClickListener, if any.
 */
class LanguageAdapter(activity: Activity) : ListAdapter<LanguageModel, LanguageViewHolder>(LanguageDiff) {

    /**
     * Declared nullable, but the initializer always sets it and it is never reassigned.
     */
    val activityRef: ActivityRef? = ActivityRef(activity)

    /** True until the first row tap. */
    var needsAdLoad: Boolean = true

    /**
     * Null until setOnClickListener is called; until then a tap runs only the item listener.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    /** The code of the selected language, or null when no row is selected. */
    val selectedLanguage: String?
        get() = currentList.firstOrNull { it.selected }?.code

    fun setOnClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    // Marks only the row at position as selected.
    @SuppressLint("NotifyDataSetChanged")
    fun selectLanguagePosition(position: Int) {
        // The flags change in place on currentList's items, so DiffUtil sees no change and the
        // full notify is what redraws the rows. For example, position 2 clears every other flag
        // and sets the third row's.
        currentList.forEachIndexed { index, item -> item.selected = index == position }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvLanguageName.text = item.name
        if (item.selected) {
            holder.binding.root.setBackgroundResource(R.drawable.bg_language_row_selected)
            holder.binding.imgLanguageCheck.setImageResource(R.drawable.ic_language_check_on)
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.bg_language_row)
            holder.binding.imgLanguageCheck.setImageResource(R.drawable.ic_language_check_off)
        }
        // A new listener is made on every bind, so it holds the item currently shown by this
        // holder.
        val itemClickListener = LanguageItemClickListener(this, holder, item)
        holder.binding.root.setOnClickListener { view ->
            // Read first: the item listener's notifyDataSetChanged leaves the holder without a position.
            val clickedPosition = holder.bindingAdapterPosition
            itemClickListener.onClick(view)
            // clickedPosition is RecyclerView.NO_POSITION if the holder had no position at tap
            // time; the screen's listener receives it unchanged.
            onItemClick?.invoke(clickedPosition)
        }
    }

    /** Rows are the same language when their codes match. */
    object LanguageDiff : DiffUtil.ItemCallback<LanguageModel>() {
        /**
         * Matching by code lets a row keep its identity when its shown name changes.
         */
        override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean =
            oldItem.code == newItem.code

        /**
         * Selection is part of the contents, so a new list with a different selected flag rebinds
         * that row.
         */
        override fun areContentsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean =
            oldItem.name == newItem.name && oldItem.selected == newItem.selected
    }
}
