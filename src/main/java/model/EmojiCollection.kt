/*
 * Lets code in package model name the collection row type by a shorter alias.
 */
package model

typealias EmojiCollection = emojicollection.EmojiCollectionItem
