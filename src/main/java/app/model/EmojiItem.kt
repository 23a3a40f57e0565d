/*
 * Gives emojirandom.RandomEmojiItem a second name in app.model.
 */
package app.model

typealias EmojiItem = emojirandom.RandomEmojiItem
