package w1

/** The minifier's name of Room's Migration. */
typealias a_2 = androidx.room.migration.Migration
