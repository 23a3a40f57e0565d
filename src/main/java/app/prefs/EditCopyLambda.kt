/*
 * Builds an unlocked MutablePreferences over a fresh copy of the original's map, lets transform
 * change it and returns it, leaving the original's map untouched.
 */
package app.prefs

import java.util.Collections

/**
 * При выполнении функции transform изменяем мутабельную копию Preferences
 */
internal suspend fun editCopy(original: Preferences, transform: suspend (t: MutablePreferences) -> Unit): MutablePreferences {
    return MutablePreferences(
        Collections.unmodifiableMap((original as MutablePreferences).preferencesMap).toMutableMap(),
        frozen = false
    ).also { transform(it) }
}
