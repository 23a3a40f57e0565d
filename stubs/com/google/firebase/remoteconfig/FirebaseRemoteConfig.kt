// Stand-in for Firebase Remote Config: fetches succeed, and a key with no value answers its type's default.
package com.google.firebase.remoteconfig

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
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    /** Readies the config; the stand-in keeps nothing to load, so it is ready at once. */
    fun ensureInitialized(): Task<Void?> = Tasks.forResult(null)

    /** Fetches and activates. The fetch succeeds; no server is reached, so nothing new is activated (false). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    // No value reaches the stand-in, so every key answers what Firebase answers for a key with no value.
    fun getBoolean(key: String): Boolean = false

    fun getLong(key: String): Long = 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
    }
}
