/*
 * Lets the DAO implementation be named from the collectiondao package.
 */
package collectiondao

typealias CollectionDao = emojicollection.EmojiCollectionDaoImpl
