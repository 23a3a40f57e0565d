/*
 * Sends both callbacks into next(), which switches on kind and finishes target in each case it
 * handles. Any kind other than 0, 1 and 3 does nothing, and the activity stays open.
 */
package splashads

import android.app.Activity
import android.content.Intent
import com.facebook.appevents.NextActionCallback
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity
import com.ixlefen.merge.stickermixer.funny.ui.splash.SplashActivity

/**
 * Interstitial callback (also named callback.SplashAdHolder): what follows the
 * ad, or the lack of one, by [kind]. 0: the splash moves on; 1: my collection closes; 3: the word
 * result closes with RESULT_OK. Shown or not, the same step follows.
 */
class SplashAdHolder(val target: Activity, private val kind: Int) : NextActionCallback() {

    override fun onProceed() = next()

    override fun onFallback() = next()

    private fun next() {
        when (kind) {
            0 -> {
                // Kind 0 casts target to SplashActivity, so using kind 0 with any other activity
                // throws ClassCastException.
                val activity = target as SplashActivity
                val preferences = activity.preferenceHelper.preferences
                // First run: no language chosen yet. A language but no pass through the permission
                // screen means the onboarding was left half-way, so it goes on at the intro.
                val intent = if (preferences.getString("pref_current_language", null) == null) {
                    Intent(activity, LanguageActivity::class.java).putExtra("from_splash", true)
                } else if (!preferences.getBoolean("pref_first_permission", false)) {
                    Intent(activity, IntroActivity::class.java)
                } else {
                    Intent(activity, MainActivity::class.java)
                }
                activity.startActivity(intent)
                // Finishing right after starting the next screen keeps the splash out of the back
                // stack, so Back does not return to it.
                activity.finish()
            }
            1 -> target.finish()
            3 -> {
                target.setResult(Activity.RESULT_OK, Intent())
                target.finish()
            }
        }
    }
}
