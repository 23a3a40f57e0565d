package v1

/** The minifier's name of Room's DatabaseConfiguration. */
typealias e_2 = androidx.room.DatabaseConfiguration
