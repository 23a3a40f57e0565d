/*
 * Lets code in package model refer to the random-table row as EmojiItem.
 */
package model

typealias EmojiItem = emojirandom.RandomEmojiItem
