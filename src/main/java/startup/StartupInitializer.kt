/*
 * Restores the saved locale at process start. It reads pref_current_language from the app
 * preferences and passes the value to AppUtils.applyLocale.
 */
package startup

import android.app.Application
import app.preference.PreferenceHelper
import app.util.AppUtils

/** The application's start-up work, run once from Application.onCreate. */
object StartupInitializer {
    /** Puts the language chosen on an earlier run on the app's resources before any screen shows. */
    @JvmStatic
    fun initialize(application: Application) {
        val language = PreferenceHelper(application).preferences.getString("pref_current_language", null)
        // On a first run the key is absent, so the system locale stays in effect.
        if (language != null) {
            AppUtils.applyLocale(application, language)
        }
    }
}
