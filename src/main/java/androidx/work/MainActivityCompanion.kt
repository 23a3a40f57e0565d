/*
 * Builds explicit intents for MainActivity and runs a guarded one-time WorkManager set-up from the
 * activity's application context.
 */
package androidx.work

import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import com.ixlefen.merge.stickermixer.funny.MainActivity

/**
 * The type of MainActivity's companion: the home screen's intent (newIntent / createIntent), and
 * initialize, the home start-up's WorkManager step (WorkManagerInitAction): the first time,
 * WorkManager is set up with its default configuration, since this app's manifest carries no
 * start-up provider that would do it.
 */
abstract class MainActivityCompanion {

    /** An intent that opens the home screen. */
    fun newIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

    /**
     * Same intent as newIntent, under a second name.
     */
    fun createIntent(context: Context): Intent = newIntent(context)

    companion object {
        // Callable from Java as a static method.
        @JvmStatic
        fun initialize(activity: MainActivity) {
            // WorkManager.initialize throws if WorkManager is already set up, so this null check
            // makes repeat calls do nothing.
            if (WorkManagerImpl.getInstance() == null) {
                WorkManager.initialize(activity.applicationContext, Configuration.Builder().build())
            }
        }
    }
}
