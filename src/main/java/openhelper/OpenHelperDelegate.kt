/*
 * Creates, drops and checks the two-table schema of the emoji database for RoomOpenHelper. Room
 * calls createAllTables on a new file, dropAllTables on a destructive migration, and
 * onValidateSchema to compare the tables on disk with the entity description. The lifecycle hooks
 * all forward to the Database_Impl passed in, so its registered callbacks run in step with the
 * schema work. The CREATE statements, the identity hash and the expected columns describe the same
 * entities, so a change to one must be matched in the others and in version.
 */
package openhelper

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixlefen.merge.stickermixer.funny.database.Database_Impl

/**
 * The schema of the "emojiData" database (Room's generated open-helper delegate): the tables
 * `emojiCollection` and `emojiRandom`. [kind] names the schema; 1 is this app's, the only one.
 * The database's callbacks and its invalidation tracker are reached through [database]'s hooks,
 * as they are protected members of RoomDatabase.
 */
class OpenHelperDelegate(
    private val database: Database_Impl,
    version: Int,
    val kind: Int
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `emojiCollection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`leftUnicode` TEXT NOT NULL, `rightUnicode` TEXT NOT NULL, `url` TEXT NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `emojiRandom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`emoji` TEXT NOT NULL)"
        )
        // room_master_table keeps the identity hash that Room checks on open. INSERT OR REPLACE
        // keeps it to a single row when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                    "VALUES(42, '0de065f900e34e36f9957f8b9293a7a3')"
        )
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `emojiCollection`")
        db.execSQL("DROP TABLE IF EXISTS `emojiRandom`")
        // The tables are gone before the destructive-migration callbacks run, so those callbacks
        // see an empty schema.
        database.dispatchDestructiveMigration(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.dispatchCreate(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.dispatchOpen(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drops any FTS content-sync triggers before a migration runs. Neither table is an FTS
        // table, so in this schema there are none to find.
        dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Reads each table's live description with TableInfo.read and compares it with the expected
     * one built here. It stops at the first mismatch, and the failed result carries both
     * descriptions in its message.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The Column arguments are name, type, notNull, primary-key position, default and origin.
        // id is primary-key column 1; every other column has position 0, is NOT NULL and has no
        // default.
        val collectionColumns = HashMap<String, TableInfo.Column>(4)
        collectionColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        collectionColumns["leftUnicode"] =
            TableInfo.Column("leftUnicode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        collectionColumns["rightUnicode"] =
            TableInfo.Column("rightUnicode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        collectionColumns["url"] = TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // No foreign keys and no indices are expected. TableInfo equality also compares these sets
        // when both are present, so an extra index in the file fails validation.
        val collectionInfo = TableInfo("emojiCollection", collectionColumns, HashSet(0), HashSet(0))
        val collectionFound = TableInfo.read(db, "emojiCollection")
        if (collectionInfo != collectionFound) {
            return RoomOpenHelper.ValidationResult(
                false,
                "emojiCollection(emojicollection.EmojiCollectionItem).\n Expected:\n$collectionInfo\n Found:\n$collectionFound"
            )
        }
        val randomColumns = HashMap<String, TableInfo.Column>(2)
        randomColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        randomColumns["emoji"] = TableInfo.Column("emoji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val randomInfo = TableInfo("emojiRandom", randomColumns, HashSet(0), HashSet(0))
        val randomFound = TableInfo.read(db, "emojiRandom")
        if (randomInfo != randomFound) {
            return RoomOpenHelper.ValidationResult(
                false,
                "emojiRandom(emojirandom.RandomEmojiItem).\n Expected:\n$randomInfo\n Found:\n$randomFound"
            )
        }
        // Reached only when both tables match their expected descriptions exactly.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
