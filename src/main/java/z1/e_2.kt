package z1

/** The minifier's name of SupportSQLiteOpenHelper. */
typealias e_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
