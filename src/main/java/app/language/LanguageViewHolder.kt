/*
 * A row holder that keeps a language item's binding and its owning adapter.
 */
package app.language

import androidx.recyclerview.widget.RecyclerView
import databinding.LanguageItemBinding

class LanguageViewHolder(val languageAdapter: LanguageAdapter , val binding: LanguageItemBinding) :
    RecyclerView.ViewHolder(binding.root)
