/*
 * Handles the language screen's buttons. Kind 0 applies and saves the chosen language, then leaves
 * the screen, while any other kind just finishes the activity. The choice is the first item
 * flagged selected in the adapter's current list. Saving writes the code to two preference stores
 * before one of three navigation paths runs.
 */
package app.language

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity
import com.nlbn.ads.util.l_2
import java.util.Locale

class LanguageClickListener(
    private val activity: LanguageActivity, private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {


        when (kind) {

            //save button click

            0 -> {
                val selectedLanguage =
                    activity.languageAdapter.currentList.firstOrNull { it.selected }

                // With nothing selected, only a toast is shown and the screen stays open.
                if (selectedLanguage == null) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.text_please_select_language),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val configuration = activity.resources.configuration
                    val langCode = selectedLanguage.code
                    // A null or empty code falls back to the device default locale, while a code
                    // such as "fr" becomes Locale("fr"). The locale and the layout direction are
                    // both set on the configuration object taken from the activity's resources.
                    val locale = if (langCode.isNullOrEmpty()) {
                        Locale.getDefault()
                    } else {
                        Locale(langCode)
                    }

                    configuration.setLocale(locale)
                    configuration.setLayoutDirection(locale)

                    activity.createConfigurationContext(configuration)

                    // Save the selected language
                    activity.preferenceHelper.preferences().edit().putString("pref_current_language", langCode)
                        .apply()

                    // Save language preference
                    if (langCode != "") {
                        // A null code passes the empty-string check, and SharedPreferences treats
                        // putString with null as removing the key.
                        activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit()
                            .putString("KEY_LANGUAGE", langCode).apply()
                    }

                    // Navigate to next screen
                    when {
                        // Coming from the splash flow, the intro opens in a fresh task without
                        // finishAffinity. When l_2.i().n() is true, the intro opens and the
                        // affinity is also finished. Otherwise MainActivity starts with its flags
                        // replaced by FLAG_ACTIVITY_CLEAR_TASK alone.
                        activity.fromSplash -> {
                            activity.startActivity(
                                IntroActivity.newIntent(activity).addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            )
                        }

                        l_2.i().n() -> {
                            activity.startActivity(
                                IntroActivity.newIntent(activity).addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            )
                            activity.finishAffinity()
                        }

                        else -> {
                            val intent = MainActivity.newIntent(activity)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.startActivity(intent)
                            activity.finishAffinity()

                        }
                    }

                }
            }
            else -> {
                activity.finish()

            }
        }

    }
}
