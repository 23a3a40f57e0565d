/*
 * Gives emojicollection.EmojiCollectionItem the name EmojiCollection; both names denote one type.
 */
package database

typealias EmojiCollection = emojicollection.EmojiCollectionItem
