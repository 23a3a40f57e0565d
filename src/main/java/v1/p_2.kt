package v1

/** The minifier's name of Room's InvalidationTracker. */
typealias p_2 = androidx.room.InvalidationTracker
