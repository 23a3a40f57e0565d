// Stand-in for Firebase Remote Config (also named ta.b_2 and remoteconfig.RemoteConfigSource): fetches succeed, and a key with no value answers its type's default.
package com.google.firebase.remoteconfig

import androidx.emoji2.text.x_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {

    /** Runs the config's background work. */
    val executor: Executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "remote-config").apply { isDaemon = true }
    }

    @Volatile
    private var settings: x_2 = x_2()

    fun setConfigSettings(settings: x_2) {
        this.settings = settings
    }

    /** Readies the config; the stand-in keeps nothing to load, so it is ready at once. */
    fun prepare(): Task<Void?> = Tasks.forResult(null)

    /** Fetches and activates. The fetch succeeds; no server is reached, so nothing new is activated (false). */
    fun fetchAndApply(): Task<Boolean> = Tasks.forResult(false)

    // No value reaches the stand-in, so every key answers what Firebase answers for a key with no value.
    fun getBoolean(key: String): Boolean = false

    fun getLong(key: String): Long = 0L

    fun d(key: String): Long = getLong(key)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
        @JvmStatic fun c(): FirebaseRemoteConfig = instance
    }
}
