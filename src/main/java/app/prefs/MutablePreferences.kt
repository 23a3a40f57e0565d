/*
 * Keeps preference values in a map keyed by Preferences.Key, with a lock flag that makes set fail
 * once it is raised. Equality and the hash depend only on the map.
 */
package app.prefs

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Класс для создания мутабельной копии Preferences, последующей модификации и возвращения
 * обратно в DataStore
 */
class MutablePreferences(
    val preferencesMap: MutableMap<Preferences.Key<*>, Any>,
    frozen: Boolean
) : Preferences() {
    /**
     * Because the flag is atomic, a lock raised on one thread is seen by set on any other thread.
     */
    val locked = AtomicBoolean(frozen)

    constructor(frozen: Boolean) : this(LinkedHashMap(), frozen)

    override fun <T> get(key: Preferences.Key<T>): T? {
        return preferencesMap[key] as T?
    }

    fun checkNotFrozen() {
        check(!locked.get()) {
            "Do mutate preferences once returned to DataStore."
        }
    }

    fun <T> set(key: Preferences.Key<T>, value: T) {
        checkNotFrozen()

        if (value == null) {
            // null удаляет ключ
            preferencesMap.remove(key)
        } else if (value is Set<*>) {
            // Sets are stored as an unmodifiable copy, so later changes to the caller's set do not
            // reach the map.
            preferencesMap[key] = Collections.unmodifiableSet<Any?>(value.toSet())
        } else {
            preferencesMap[key] = value as Any
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is MutablePreferences && preferencesMap == other.preferencesMap
    }

    override fun hashCode() = preferencesMap.hashCode()

    override fun toString(): String {
        // For example, keys a and b holding 1 and x print as four lines: "{", "a to 1,", "b to x"
        // and "}".
        return preferencesMap.entries.joinToString(prefix = "{\n", postfix = "\n}", separator = ",\n") {
            "${it.key.name} to ${it.value}"
        }
    }
}
