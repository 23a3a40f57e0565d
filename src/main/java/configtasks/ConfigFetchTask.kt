/*
 * Wraps one remote config call as a Callable to be run later; the kind fixed at construction picks
 * the call, and call always returns null.
 */
package configtasks

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Callable

/**
 * Remote config work run on the config's executor, chosen by [kind]. 5: applies the settings
 * ([payload], a settings object) to [config].
 */
class ConfigFetchTask(private val kind: Int, val config: FirebaseRemoteConfig, val payload: Any) : Callable<Void?> {
    override fun call(): Void? {
        when (kind) {
            // Only kind 5 acts: any other kind returns null without touching config, and a payload
            // of another type throws ClassCastException here.
            5 -> config.setConfigSettings(payload as FirebaseRemoteConfigSettings)
        }
        return null
    }
}
