/*
 * Routes the moment a screen first has a context to that screen's own inject(), chosen by the kind
 * number given at construction. The listener holds one activity and one kind. When the activity
 * reports its context, the when statement takes the single cast that matches the kind and asks
 * that screen's component to fill its fields. The kind and the activity's class must agree.
 */
package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.ads.InjectedActivity
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.ui.completemerge.CompleteMergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.game.GameActivity
import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity
import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.mirelor.MireLorActivity
import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity
import com.ixlefen.merge.stickermixer.funny.ui.permission.PermissionActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultguess.ResultGuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity
import com.ixlefen.merge.stickermixer.funny.ui.splash.SplashActivity
import com.ixlefen.merge.stickermixer.funny.ui.word.WordActivity

/**
 * Injects a screen as soon as it has a context (before its onCreate body runs). kind is the
 * screen's index + 1: 1 MainActivity … 14 SplashActivity, 15 WordActivity; a screen of another
 * class than its kind names fails at the cast.
 */
class ContextListener(private val activity: InjectedActivity<*>, private val kind: Int) : OnContextAvailableListener {
    /**
     * The context argument is never read; only the activity given at construction is injected.
     */
    override fun onContextAvailable(context: Context) {
        // Each branch casts to the concrete class because inject() is declared per screen, not on
        // InjectedActivity; kind 7 with a MergeActivity, for example, calls
        // MergeActivity.inject().
        when (kind) {
            1 -> (activity as MainActivity).inject()
            2 -> (activity as CompleteMergeActivity).inject()
            3 -> (activity as GameActivity).inject()
            4 -> (activity as GuessActivity).inject()
            5 -> (activity as IntroActivity).inject()
            6 -> (activity as LanguageActivity).inject()
            7 -> (activity as MergeActivity).inject()
            8 -> (activity as MyCollectionActivity).inject()
            9 -> (activity as PermissionActivity).inject()
            10 -> (activity as ResultGuessActivity).inject()
            11 -> (activity as ResultMergeActivity).inject()
            12 -> (activity as MireLorActivity).inject()
            13 -> (activity as SettingActivity).inject()
            14 -> (activity as SplashActivity).inject()
            else -> (activity as WordActivity).inject()
        }
    }
}
