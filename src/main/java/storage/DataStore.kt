package storage

/** The DataStore interface of androidx.datastore. */
typealias DataStore<T> = androidx.datastore.core.DataStore<T>
