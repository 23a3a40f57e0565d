package app.language

import androidx.recyclerview.widget.b2_2
import databinding.LanguageItemBinding

/**
 * Holds the adapter so a click listener can reach the full list through the holder.
 */
class LanguageViewHolder(val languageAdapter: LanguageAdapter , val binding: LanguageItemBinding) :
    b2_2(binding.root)
