package app.language

import android.content.Context
import android.content.Intent
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity
import databinding.LanguageBinding

/** The language screen's binding, read through the class as the ad listener does. */
fun LanguageActivity.Companion.bindingOf(activity: LanguageActivity): LanguageBinding = activity.binding

/** Whether the screen was opened by the splash ("from_splash"). */
val LanguageActivity.fromSplash: Boolean
    get() = isFromSplash

/** An intent that opens the intro. */
fun IntroActivity.Companion.newIntent(context: Context): Intent = Intent(context, IntroActivity::class.java)
