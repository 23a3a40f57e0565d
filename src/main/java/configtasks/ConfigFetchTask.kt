package configtasks

import androidx.emoji2.text.x_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Callable

/**
 * Remote config work run on the config's executor, chosen by [kind]. 5: applies the settings
 * ([payload], a settings object) to [config].
 */
class ConfigFetchTask(private val kind: Int, val config: FirebaseRemoteConfig, val payload: Any) : Callable<Void?> {
    override fun call(): Void? {
        when (kind) {
            5 -> config.setConfigSettings(payload as x_2)
        }
        return null
    }
}
