/*
 * Reads and writes the app's settings and counters in one SharedPreferences file, with several
 * names per value so each caller keeps its own. Each counter is read and written back in one step.
 * Apart from clearAll, every write uses apply, so it returns before the file reaches disk.
 */
package app.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings, in the default shared preferences file (`<package>_preferences`).
 * Keys: `switch_sound` (sound on, default on), `rate` (the user rated), `count_exit` (exit visits,
 * read by home's back press, default 1), `count_view` (result views, read by the rating prompt),
 * `number_level_guess` (guess level), `number_level_word` (word level), `pref_first_permission`,
 * `pref_current_language`, `banner_collapse`.
 */
class PreferenceHelper(context: Context) {

    /**
     * MODE_PRIVATE limits the file to this app, and every accessor below returns this same
     * instance.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun preferences(): SharedPreferences = preferences
    fun prefs(): SharedPreferences = preferences
    fun sharedPreferences(): SharedPreferences = preferences
    val sharedPrefs: SharedPreferences get() = preferences

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once and the disk later, so a read right after sees the new
        // value.
        preferences.edit().putBoolean(key, value).apply()
    }

    /** Sound is on unless the settings switch turned it off. */
    fun isSoundEnabled(): Boolean = preferences.getBoolean(KEY_SOUND, true)
    @get:JvmName("soundEnabledFlag")
    val isSoundEnabled: Boolean get() = isSoundEnabled()
    val soundEnabled: Boolean get() = isSoundEnabled()
    fun isSoundOn(): Boolean = isSoundEnabled()

    /** Writes the sound default once, so the file holds every switch the settings show. */
    fun initialize() {
        // Only a missing key is written, so a user's off setting survives later calls.
        if (!preferences.contains(KEY_SOUND)) putBoolean(KEY_SOUND, true)
    }

    /** Counts one more view of a merge result; the rating prompt shows on the counts it lists. */
    fun refresh() {
        // The read defaults to 0, so the first call stores 1.
        preferences.edit().putInt(KEY_COUNT_VIEW, preferences.getInt(KEY_COUNT_VIEW, 0) + 1).apply()
    }

    /** The guess game's level (advanced by the guess result screen). */
    val currentLevel: Int get() = preferences.getInt(KEY_LEVEL_GUESS, 1)

    /** The word game's level (advanced by the word result screen). */
    fun getLevel(): Int = preferences.getInt(KEY_LEVEL_WORD, 1)
    /**
     * bestLevel is the word level again, not a maximum over both games.
     */
    val bestLevel: Int get() = getLevel()

    fun markRated() = putBoolean(KEY_RATE, true)

    /** One more exit visit: home's next back press reads the next count. */
    fun markExit() {
        // count_exit defaults to 1 here, so the first call stores 2, which matches home's default
        // read of 1.
        preferences.edit().putInt(KEY_COUNT_EXIT, preferences.getInt(KEY_COUNT_EXIT, 1) + 1).apply()
    }

    /** A prompt closed without leaving counts as an exit visit too, so it is not asked again at once. */
    fun markStay() = markExit()

    /** After the review flow: the user counts as rated. */
    fun recordRating() = markRated()

    /** After the review flow, on the way out. */
    fun recordExitRating() {
        markRated()
        markExit()
    }

    /** The result screen's prompt was answered: the view count moves on past this prompt's count. */
    fun proceedAfterRating() = refresh()

    /**
     * A dismissed dialog counts as an exit visit, while a cancelled one sets its own flag instead.
     */
    fun setDialogDismissed() = markExit()
    fun setDialogCancelled() = putBoolean(KEY_DIALOG_CANCELLED, true)

    /** Clears every stored setting. */
    fun clearAll() {
        // commit writes at once, unlike the other writes. It clears every key, levels and counters
        // included, so the defaults apply afterwards.
        preferences.edit().clear().commit()
    }

    companion object {
        /**
         * These strings are the stored names; changing one leaves old values under the old key,
         * unread.
         */
        const val KEY_SOUND = "switch_sound"
        const val KEY_RATE = "rate"
        const val KEY_COUNT_EXIT = "count_exit"
        const val KEY_COUNT_VIEW = "count_view"
        const val KEY_LEVEL_GUESS = "number_level_guess"
        const val KEY_LEVEL_WORD = "number_level_word"
        const val KEY_DIALOG_CANCELLED = "dialog_cancelled"
    }
}
