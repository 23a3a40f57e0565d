package com.ixlefen.merge.stickermixer.funny.database

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import collectiondao.CollectionDao
import openhelper.OpenHelperDelegate
import randomdao.RandomDao
import v1.f0_2
import v1.p_2
import w1.a_2
import z1.c_2
import z1.e_2
import java.util.Arrays
import java.util.Collections

class Database_Impl : Database() {
    /**
     * Volatile, so a DAO assigned inside the lock is visible to threads that read it without
     * locking.
     */
    @Volatile
    @JvmField
    var collectionDao: CollectionDao? = null

    @Volatile
    @JvmField
    var randomDao: RandomDao? = null

    override fun createInvalidationTracker(): p_2 {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return p_2(this, shadowTablesMap, viewTables, "emojiCollection", "emojiRandom")
    }

    override fun createOpenHelper(config: v1.e_2): e_2 {
        val openHelper = f0_2(
            config, OpenHelperDelegate(this, 1, 1), "0de065f900e34e36f9957f8b9293a7a3",
            "6ca562f57202b8e3f0fc2a3d9201e2ff"
        )
        val context = config.context
        val configuration = c_2(context, config.name, openHelper, false)
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<a_2> {
        return Arrays.asList(*arrayOf<a_2>())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        // Both DAO classes map to an empty list; no other class has entries.
        val typeConverters = HashMap<Class<*>, List<Class<*>>>()
        typeConverters.put(CollectionDao::class.java, Collections.emptyList())
        typeConverters.put(RandomDao::class.java, Collections.emptyList())
        return typeConverters
    }

    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `emojiCollection`")
            db.execSQL("DELETE FROM `emojiRandom`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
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
        mCallbacks?.forEach { it.onCreate(db) }
    }

    fun dispatchOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    fun dispatchDestructiveMigration(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun getCollectionDao(): CollectionDao {
        val current = collectionDao
        if (current != null) {
            return current
        }
        // Double-checked: the unlocked read above skips the lock once the DAO exists, and the
        // recheck under the lock keeps two racing threads from each building one.
        synchronized(this) {
            if (collectionDao == null) {
                collectionDao = CollectionDao(this)
            }
            return collectionDao!!
        }
    }

    override fun getRandomDao(): RandomDao {
        val current = randomDao
        if (current != null) {
            return current
        }
        // Same double-checked creation as getCollectionDao, guarded by the same monitor.
        synchronized(this) {
            if (randomDao == null) {
                randomDao = RandomDao(this)
            }
            return randomDao!!
        }
    }
}
