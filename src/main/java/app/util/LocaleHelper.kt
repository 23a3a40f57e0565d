/*
 * Unlike AppUtils.applyLocale, it changes only this context's resources, not the application's,
 * and leaves the layout direction as it is.
 */
package app.util

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

/**
 * What a dialog or sheet calls before it shows its views: applyDefaultLocale applies
 * the app's language (the default locale the language screen set) to the context's resources, so
 * the sheet's texts come in that language.
 */
object LocaleHelper {
    @JvmStatic
    fun applyDefaultLocale(context: Context) {
        val resources = context.resources
        // The configuration is copied, so the resources' live object is never changed before
        // updateConfiguration runs.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale.getDefault())
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
