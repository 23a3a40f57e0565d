/*
 * Converts between the stored PreferenceMap message and Preferences: readFrom maps each value case
 * to its Kotlin type inside a frozen MutablePreferences, and writeTo turns each entry back into a
 * Value through valueProto.
 */
package app.prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.PreferencesMapCompat
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.PreferencesProto.StringSet
import androidx.datastore.preferences.PreferencesProto.Value
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes Preferences in the preferences_pb format (a PreferenceMap message). */
object PreferencesSerializer : Serializer<Preferences> {
    /**
     * Each read builds a new empty, frozen instance rather than sharing one.
     */
    override val defaultValue: Preferences get() = MutablePreferences(frozen = true)

    override suspend fun readFrom(input: InputStream): Preferences {
        // LinkedHashMap keeps the entries in the order the parsed map yields them.
        val map = LinkedHashMap<Preferences.Key<*>, Any>()
        // Each key is rebuilt as Key<Any> from its name; because Key equality goes by name, a
        // typed key with that name reads the value back.
        PreferencesMapCompat.readFrom(input).preferencesMap.forEach { (name, value) ->
            map[Preferences.Key<Any>(name)] = when (value.valueCase) {
                ValueCase.BOOLEAN -> value.boolean
                ValueCase.FLOAT -> value.float
                ValueCase.DOUBLE -> value.double
                ValueCase.INTEGER -> value.integer
                ValueCase.LONG -> value.long
                ValueCase.STRING -> value.string
                // The repeated string list becomes a Set, so duplicate strings collapse into one.
                ValueCase.STRING_SET -> value.stringSet.stringsList.toSet()
                else -> throw CorruptionException("Value not set.")
            }
        }
        return MutablePreferences(map, frozen = true)
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val builder = PreferenceMap.newBuilder()
        // Only MutablePreferences can be written; any other Preferences subclass throws
        // ClassCastException here.
        for ((key, value) in (t as MutablePreferences).preferencesMap) {
            builder.putPreferences(key.name, valueProto(value))
        }
        builder.build().writeTo(output)
    }

    /**
     * The Set branch casts without a check, so the set is taken to hold strings; an Int such as 5
     * maps to setInteger and 5L to setLong, because boxed Int and Long never match each other's
     * test.
     */
    @Suppress("UNCHECKED_CAST")
    private fun valueProto(value: Any): Value = when (value) {
        is Boolean -> Value.newBuilder().setBoolean(value).build()
        is Float -> Value.newBuilder().setFloat(value).build()
        is Double -> Value.newBuilder().setDouble(value).build()
        is Int -> Value.newBuilder().setInteger(value).build()
        is Long -> Value.newBuilder().setLong(value).build()
        is String -> Value.newBuilder().setString(value).build()
        is Set<*> -> Value.newBuilder().setStringSet(StringSet.newBuilder().addAllStrings(value as Set<String>)).build()
        else -> throw IllegalStateException("PreferencesSerializer does not support type: ${value.javaClass.name}")
    }
}
