/*
 * Alias: randomdao.RandomDao is the same type as emojirandom.RandomEmojiDaoImpl, not a separate
 * class.
 */
package randomdao

typealias RandomDao = emojirandom.RandomEmojiDaoImpl
