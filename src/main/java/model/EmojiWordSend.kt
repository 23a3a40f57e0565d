/*
 * Re-exports app.data.EmojiWordSend in package model; both names mean one type.
 */
package model

typealias EmojiWordSend = app.data.EmojiWordSend
