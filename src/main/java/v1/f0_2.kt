package v1

/** The minifier's name of Room's RoomOpenHelper. */
typealias f0_2 = androidx.room.RoomOpenHelper
