/*
 * Implements the Room database over two tables, emojiCollection and emojiRandom. createOpenHelper
 * wraps a RoomOpenHelper with OpenHelperDelegate and lets the configured factory build the real
 * SQLite helper. The dispatch methods forward lifecycle events to the registered callbacks, and
 * dispatchOpen also stores the open database and sets up the invalidation tracker. Each DAO is
 * created lazily, once, under a lock on this database. clearAllTables empties both tables in one
 * transaction, then checkpoints and vacuums after it ends.
 */
package com.ixlefen.merge.stickermixer.funny.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import collectiondao.CollectionDao
import openhelper.OpenHelperDelegate
import randomdao.RandomDao
import java.util.Arrays
import java.util.Collections

class Database_Impl : Database() {
    /**
     * Cached DAO filled on first use; volatile so the unlocked read in the getter sees a fully
     * published instance.
     */
    @Volatile
    @JvmField
    var collectionDao: CollectionDao? = null

    @Volatile
    @JvmField
    var randomDao: RandomDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Only the tables named here have their writes tracked, so a table left out would not
        // notify observers.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "emojiCollection", "emojiRandom")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelper = RoomOpenHelper(
            config, OpenHelperDelegate(this, 1, 1), "0de065f900e34e36f9957f8b9293a7a3",
            "6ca562f57202b8e3f0fc2a3d9201e2ff"
        )
        val context = config.context
        // The helper is built for the database named by config.name; the factory from the config
        // decides which SQLite implementation backs it.
        val configuration = SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false)
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList(*arrayOf<Migration>())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConverters = HashMap<Class<*>, List<Class<*>>>()
        typeConverters.put(CollectionDao::class.java, Collections.emptyList())
        typeConverters.put(RandomDao::class.java, Collections.emptyList())
        return typeConverters
    }

    override fun clearAllTables() {
        // Refuses to run on the main thread because the deletes and VACUUM block.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            // Both deletes share one transaction, so a failure leaves both tables as they were.
            super.beginTransaction()
            db.execSQL("DELETE FROM `emojiCollection`")
            db.execSQL("DELETE FROM `emojiRandom`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // These run after endTransaction because VACUUM cannot run inside a transaction; the
            // inTransaction check skips it while an outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /*
     * Hooks for OpenHelperDelegate: the callbacks, the open database and the invalidation tracker's
     * set-up are protected members of RoomDatabase.
     */
    fun dispatchCreate(db: SupportSQLiteDatabase) {
        // mCallbacks may be null when none were registered, and then nothing is dispatched.
        mCallbacks?.forEach { it.onCreate(db) }
    }

    fun dispatchOpen(db: SupportSQLiteDatabase) {
        // The database is stored first, then the tracker is initialised, and only then are the
        // onOpen callbacks notified.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    fun dispatchDestructiveMigration(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun getCollectionDao(): CollectionDao {
        // Double-checked locking: the volatile field is read once without a lock, and only on null
        // is the lock taken and the field checked again, so at most one DAO is created.
        val current = collectionDao
        if (current != null) {
            return current
        }
        synchronized(this) {
            if (collectionDao == null) {
                collectionDao = CollectionDao(this)
            }
            return collectionDao!!
        }
    }

    /**
     * Same double-checked pattern as getCollectionDao, for the second DAO.
     */
    override fun getRandomDao(): RandomDao {
        val current = randomDao
        if (current != null) {
            return current
        }
        synchronized(this) {
            if (randomDao == null) {
                randomDao = RandomDao(this)
            }
            return randomDao!!
        }
    }
}
