package com.ixlefen.merge.stickermixer.funny.database

import collectiondao.CollectionDao
import randomdao.RandomDao
import v1.c0_2

/**
 * Declares the two DAO accessors that Database_Impl creates lazily.
 */
abstract class Database : c0_2() {

    abstract fun getCollectionDao(): CollectionDao

    abstract fun getRandomDao(): RandomDao
}
