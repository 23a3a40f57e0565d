package androidx.recyclerview.widget

/** RecyclerView's ViewHolder under the minifier's name (LanguageViewHolder extends it). */
typealias b2_2 = RecyclerView.ViewHolder
