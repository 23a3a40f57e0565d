/*
 * Binds a fixed list of saved pairs to rows: each row turns its two hex strings back into
 * characters and loads the image with Glide. The list is held as given and the adapter never
 * notifies itself, so a changed list needs a new adapter or a notify call.
 */
package e5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import database.EmojiCollection
import databinding.ItemCollectionBinding

/**
 * The saved pairs of the collection screen, in the order the DAO gives them: both emojis (hex
 * code points) and the merged picture. A tap hands the row to the view.
 */
class CollectionAdapter(
    val context: Context,
    val items: List<EmojiCollection>,
    val view: CollectionView
) : RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder>() {

    class CollectionViewHolder(val binding: ItemCollectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        return CollectionViewHolder(ItemCollectionBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val item = items[position]
        // toInt(16) reads the hex code point ("1f600" gives 128512), and Character.toChars turns
        // it into one char, or a surrogate pair above 0xFFFF. A non-hex string throws
        // NumberFormatException.
        holder.binding.tvLeft.text = String(Character.toChars(item.leftUnicode.toInt(16)))
        holder.binding.tvRight.text = String(Character.toChars(item.rightUnicode.toInt(16)))
        Glide.with(context).load(item.imageUrl).into(holder.binding.imgEmoji)
        // The lambda captures this row's item, so a recycled holder reports the pair it currently
        // shows.
        holder.binding.root.setOnClickListener { view.onCollectionClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
