package v1

/** The minifier's name of Room's RoomDatabase. */
typealias c0_2 = androidx.room.RoomDatabase
