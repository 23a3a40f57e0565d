/*
 * Declares the Room database as an abstract class that exposes its two data access objects.
 */
package com.ixlefen.merge.stickermixer.funny.database

import collectiondao.CollectionDao
import randomdao.RandomDao
import androidx.room.RoomDatabase

abstract class Database : RoomDatabase() {

    abstract fun getCollectionDao(): CollectionDao

    abstract fun getRandomDao(): RandomDao
}
