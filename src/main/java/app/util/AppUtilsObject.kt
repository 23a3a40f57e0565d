/*
 * Gathers @JvmStatic helpers for the screens. Most members are alternative names that forward to
 * one top-level function in app.util, so pairs such as hide and gone, or saveImage and
 * downloadEmojiImage, always behave the same. The language members work as a chain: setLanguage
 * stores the code and calls applyLocale, which sets the default locale that LocaleHelper later
 * reads; relaunch rebuilds the task so that screens already drawn pick up the change.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.preference.PreferenceHelper
import app.setting.SettingItemClickAction
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import java.util.Locale

/** The helpers of AppUtils.kt under the names the screens call them by, and three of its own. */
object AppUtils {
    /**
     * Three names per view helper, all forwarding to the same extension, so a change to hideView
     * or showView reaches every name.
     */
    @JvmStatic fun hideView(view: View) = view.hideView()
    @JvmStatic fun hide(view: View) = view.hideView()
    @JvmStatic fun gone(view: View) = view.hideView()
    @JvmStatic fun showView(view: View) = view.showView()
    @JvmStatic fun show(view: View) = view.showView()
    @JvmStatic fun visible(view: View) = view.showView()

    /**
     * The app.util prefix is required: inside this object an unqualified call would resolve to
     * this member and recurse without end.
     */
    @JvmStatic fun codePointToString(codePoint: Int): String = app.util.codePointToString(codePoint)
    @JvmStatic fun emojiFromCodePoint(codePoint: Int): String = app.util.codePointToString(codePoint)
    @JvmStatic fun decodeEmoji(emoji: String): String = app.util.decodeEmoji(emoji)
    @JvmStatic fun decodeEmojiString(emoji: String): String = app.util.decodeEmoji(emoji)

    @JvmStatic fun fileNameFromUrl(url: String): String = app.util.fileNameFromUrl(url)
    @JvmStatic fun extractImageName(url: String): String = app.util.fileNameFromUrl(url)
    @JvmStatic fun getFileName(url: String): String = app.util.fileNameFromUrl(url)

    @JvmStatic fun hasStoragePermission(context: Context): Boolean = app.util.hasStoragePermission(context)

    /**
     * saveImage below takes the same arguments and forwards to the same function.
     */
    @JvmStatic
    fun downloadEmojiImage(context: Context, url: String, imageName: String, message: String) =
        app.util.downloadEmojiImage(context, url, imageName, message)
    @JvmStatic
    fun saveImage(context: Context, url: String, imageName: String, message: String) =
        app.util.downloadEmojiImage(context, url, imageName, message)

    @JvmStatic fun setClickAction(layout: ConstraintLayout, action: SettingItemClickAction) = layout.setClickAction(action)
    @JvmStatic fun setOnClickAction(layout: ConstraintLayout, action: SettingItemClickAction) = layout.setClickAction(action)

    /** True when the device has a connection that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing service or no active network returns false; getNetworkCapabilities yields null
        // when activeNetwork is null.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // NET_CAPABILITY_INTERNET means the network declares internet access; this does not test
        // that a request actually succeeds.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Stores [code] as `pref_current_language` and applies its locale to the app; an empty code
     * takes the device's locale. [openIntro] goes on to the intro (the first-run flow);
     * [recreate] redraws [activity] in the new language.
     */
    @JvmStatic
    fun setLanguage(code: String, activity: Activity, openIntro: Boolean, recreate: Boolean) {
        // The code is stored before the locale is applied and before the intro starts, so later
        // reads of the preference see it; apply writes to disk in the background but updates the
        // in-memory value at once.
        PreferenceHelper(activity).preferences.edit().putString("pref_current_language", code).apply()
        applyLocale(activity, code)
        // Both flags may be true, in which case the intro starts and this activity is also
        // recreated.
        if (openIntro) {
            activity.startActivity(Intent(activity, IntroActivity::class.java))
        }
        if (recreate) {
            activity.recreate()
        }
    }

    /** Puts the locale of [code] (the device's when empty) on the app's and [context]'s resources. */
    @JvmStatic
    fun applyLocale(context: Context, code: String) {
        // The code is taken as a language, so "vi" gives Locale("vi"); an empty code reuses the
        // current default, which an earlier call here may already have set.
        val locale = if (code.isEmpty()) Locale.getDefault() else Locale(code)
        // Setting the JVM default matters because LocaleHelper.applyDefaultLocale later reads
        // Locale.getDefault for dialogs and sheets.
        Locale.setDefault(locale)
        // Both resource objects are updated because an activity's resources can be a separate
        // object from the application's.
        for (resources in listOf(context.resources, context.applicationContext.resources)) {
            // This is the live configuration, changed in place and then passed back to
            // updateConfiguration.
            val configuration = resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /** Starts the app again at home in a fresh task, so every screen is drawn in the new language. */
    @JvmStatic
    fun relaunch(activity: Activity) {
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so MainActivity becomes the
        // only one left.
        val intent = Intent(activity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
