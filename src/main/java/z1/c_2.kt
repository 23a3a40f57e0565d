package z1

/** The minifier's name of SupportSQLiteOpenHelper.Configuration. */
typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
