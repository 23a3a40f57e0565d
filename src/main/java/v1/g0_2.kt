package v1

/** The minifier's name of Room's RoomSQLiteQuery. */
typealias g0_2 = androidx.room.RoomSQLiteQuery
