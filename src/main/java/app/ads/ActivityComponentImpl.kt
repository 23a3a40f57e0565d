/*
 * Serves one activity: each inject overload copies dependencies into that screen's fields,
 * viewModelComponentBuilder hands out builders for the view model component, and viewModelKeys
 * names the view models it can make. Preferences come from the singleton component's DoubleCheck
 * provider, so every screen of the app shares one PreferenceHelper; the language adapter comes
 * from this component's own DoubleCheck provider, so one activity gets one adapter and a new
 * activity, with its new component, gets a new one. The three constructor values are kept as
 * public fields for the providers and builders to read.
 */
package app.ads

import android.app.Activity
import app.completemerge.CompleteMergeComponent
import app.game.GameComponent
import app.hilt.ViewModelFactories
import app.intro.IntroComponent
import app.language.LanguageAdapter
import app.language.LanguageComponent
import app.media.GuessComponent
import app.merge.MergeComponent
import app.mirelor.MireLorComponent
import app.mycollection.MyCollectionComponent
import app.permission.PermissionComponent
import app.preference.PreferenceHelper
import app.rating.ResultMergeComponent
import app.resultguess.ResultGuessComponent
import app.setting.SettingComponent
import app.splash.SplashComponent
import app.word.WordComponent
import builder.ComponentBuilder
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
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiRandomViewModel
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import di.ActivityRetainedComponent
import di.ViewModelComponentBuilder
import javax.inject.Provider

/**
 * An activity's component (Hilt's ActivityC), written by hand. It fills the screens' injected
 * fields: the app's preferences from the singleton component, and the language screen's adapter
 * from [provider], this component's own (one per activity).
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: ServiceComponent,
    @JvmField val retainedComponent: ActivityRetainedComponent,
    @JvmField val activity: Activity
) : ActivityComponent, GeneratedComponent, ViewModelFactories.ActivityEntryPoint,
    MainComponent, CompleteMergeComponent, GameComponent, GuessComponent, IntroComponent,
    LanguageComponent, MergeComponent, MyCollectionComponent, PermissionComponent,
    ResultGuessComponent, ResultMergeComponent, MireLorComponent, SettingComponent,
    SplashComponent, WordComponent {

    /** The language screen's adapter. */
    @JvmField
    val provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider(this, 0))

    /**
     * Asks the singleton provider on each call; the cast throws ClassCastException if that
     * provider yields anything but a PreferenceHelper.
     */
    private fun preferences(): PreferenceHelper = singletonComponent.provider.get() as PreferenceHelper

    /**
     * Overloads are picked by the argument's static type, so each screen's own inject call lands
     * on its own method.
     */
    override fun inject(activity: MainActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: CompleteMergeActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: GameActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: GuessActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: IntroActivity) { activity.preferenceHelper = preferences() }
    /**
     * The only screen given more than preferences.
     */
    override fun inject(activity: LanguageActivity) {
        activity.preferenceHelper = preferences()
        // DoubleCheck builds the adapter on the first get and returns that same one afterwards.
        activity.languageAdapter = provider.get() as LanguageAdapter
    }
    override fun inject(activity: MergeActivity) { activity.preferenceHelper = preferences() }
    /** The collection screen has no injected fields. */
    override fun inject(activity: MyCollectionActivity) {}
    override fun inject(activity: PermissionActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: ResultGuessActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: ResultMergeActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: MireLorActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: SettingActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: SplashActivity) { activity.preferenceHelper = preferences() }
    override fun inject(activity: WordActivity) { activity.preferenceHelper = preferences() }

    /**
     * A new builder per call, sharing this component's singleton and retained components.
     */
    override fun viewModelComponentBuilder(): ComponentBuilder =
        ViewModelComponentBuilder(singletonComponent, retainedComponent)

    /**
     * Builds a new two-entry set on every call; the entries are fully qualified class names.
     */
    override fun viewModelKeys(): Set<String> = setOf(
        EmojiCollectionViewModel::class.java.name,
        EmojiRandomViewModel::class.java.name
    )

    /** This component's switching provider: 0 the language screen's adapter. */
    class SwitchingProvider(private val component: ActivityComponentImpl, private val id: Int) : Provider<Any?> {
        // Any id but 0 throws AssertionError, so only id 0 is valid.
        override fun get(): Any? = when (id) {
            // Builds a new adapter on every get, with the activity as its argument; the
            // DoubleCheck wrapper is what limits it to one.
            0 -> LanguageAdapter(component.activity)
            else -> throw AssertionError(id)
        }
    }
}
