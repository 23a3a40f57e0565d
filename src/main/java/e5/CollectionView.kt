/*
 * Lets the adapter report taps without knowing which screen it serves.
 */
package e5

import database.EmojiCollection

/** What the collection list calls when a saved pair is tapped. */
interface CollectionView {
    fun onCollectionClick(item: EmojiCollection)
}
