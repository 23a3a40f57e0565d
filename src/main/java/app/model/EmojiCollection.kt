/*
 * Gives emojicollection.EmojiCollectionItem a second name in app.model.
 */
package app.model

typealias EmojiCollection = emojicollection.EmojiCollectionItem
