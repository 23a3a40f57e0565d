/*
 * Makes app.data.EmojiWordSend nameable from this package; both names are one type.
 */
package data

typealias EmojiWordSend = app.data.EmojiWordSend
