/*
 * Runs the launch screen. It starts a remote config fetch, closes itself if it is a duplicate
 * launcher instance, shows an animated GIF, and creates an in-app update manager whose update
 * check repeats on each resume. If the update request returns anything other than RESULT_OK,
 * onActivityResult finishes the activity held by the manager's owner. onDestroy unregisters the
 * manager from its update client's listener registry. Every use of inAppUpdate is guarded by
 * isInitialized, because initialize can return before assigning it.
 */
package com.ixlefen.merge.stickermixer.funny.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.stickermixer.funny.R
import com.google.android.gms.tasks.Tasks
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.nlbn.ads.util.l_2
import common.FetchConstants
import app.ads.InjectedActivity
import common.TaskSuccessAdapter
import configtasks.ConfigFetchTask
import databinding.ActivitySplashBinding
import delayed.DelayedAction
import inappupdate.InAppUpdateManager
import inappupdate.UpdateCheckAction
import pl.droidsonroids.gif.GifImageView
import pl.droidsonroids.gif.GifDrawable
import prefs.PreferenceHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.rating.ReviewTaskListener
import splashads.SplashAdHolder
import updatecallback.UpdateListener
import views.ViewFinder

class SplashActivity : InjectedActivity<ActivitySplashBinding>(13) {

    lateinit var preferenceHelper: PreferenceHelper
    lateinit var gifDrawable: GifDrawable
    lateinit var inAppUpdate: InAppUpdateManager
    var splashAd: SplashAdHolder? = null

    override fun initialize() {
        // Remote config setup runs before the duplicate-instance check, so a fetch starts even on
        // a launch that finishes at once.
        initRemoteConfig()
        // True when the activity was started from the launcher with ACTION_MAIN (compared
        // case-sensitively) but is not the root of its task. Finishing then returns the user to
        // the task already running underneath instead of showing a second splash.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null &&
            intent.action.equals(Intent.ACTION_MAIN, false)
        ) {
            finish()
            // Returning here leaves gifDrawable and inAppUpdate unassigned, which is why the
            // lifecycle methods below check inAppUpdate.isInitialized.
            return
        }
        gifDrawable = GifDrawable(resources, R.drawable.emoji_gif)
        (binding as ActivitySplashBinding).GifImageView.setImageDrawable(gifDrawable)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // force_update is read right after the fetch was started in initRemoteConfig. Because
        // fetchAndActivate is asynchronous, this sees the values that were already active at that
        // moment.
        inAppUpdate = InAppUpdateManager(this, remoteConfig.getBoolean("force_update"), UpdateListener(this))
    }

    private fun initRemoteConfig() {
        // The value from FetchConstants.Minimum_Fetch is used as a number of seconds by
        // setMinimumFetchIntervalInSeconds.
        val fetchInterval = FetchConstants.Minimum_Fetch.toLong()
        Log.e("TAG", "initRemoteConfig: " + fetchInterval)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        settingsBuilder.setMinimumFetchIntervalInSeconds(fetchInterval)
        val settings = settingsBuilder.build()
        // ConfigFetchTask is run on the remote config executor through Tasks.call and receives the
        // settings built above.
        Tasks.call(remoteConfig.executor, ConfigFetchTask(5, remoteConfig, settings))
        remoteConfig.ensureInitialized()
        remoteConfig.fetchAndActivate()
        // Only this fetchAndActivate task gets a listener. Because the listener is bound to this
        // activity, Play services removes it when the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, ReviewTaskListener(this, remoteConfig, 2))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this::inAppUpdate.isInitialized) {
            // Any result other than RESULT_OK for the update request, including a cancel, finishes
            // the activity.
            if (requestCode == inAppUpdate.requestCode && resultCode != Activity.RESULT_OK) {
                inAppUpdate.owner.activity.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::inAppUpdate.isInitialized) {
            val updateManager = inAppUpdate.updateManager
            // Unregistering happens while holding the update manager's monitor, so it cannot
            // interleave with other code synchronized on the same object.
            synchronized(updateManager) {
                updateManager.listenerRegistry.unregister(inAppUpdate)
            }
        }
        val adsManager = l_2.i()
        val dialog = adsManager.c
        if (dialog != null && dialog.isShowing) {
            adsManager.c.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::inAppUpdate.isInitialized) {
            // Update info is requested again on every resume, and the success result is passed to
            // UpdateCheckAction through TaskSuccessAdapter.
            val task = inAppUpdate.updateManager.fetchUpdateInfo()
            task.addOnSuccessListener(TaskSuccessAdapter(4, UpdateCheckAction(inAppUpdate, 1)))
        }
        val adsManager = l_2.i()
        // splashAd is read before posting, so DelayedAction gets the value it had at this resume,
        // even if the field changes during the 1000 ms delay.
        val adHolder = splashAd
        if (adsManager.l()) {
            Handler(mainLooper).postDelayed(DelayedAction(adsManager, this, adHolder, 12), 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        val adsManager = l_2.i()
        val dialog = adsManager.c
        if (dialog != null && dialog.isShowing) {
            adsManager.c.dismiss()
        }
    }

    // Inflates the layout and fails with the missing view's resource name if a required child is absent
    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // missingId is set before each lookup, so a missing tv_load_ads, for example, produces an
        // exception naming R.id.tv_load_ads.
        var missingId = R.id.GifImageView
        val gifImageView = ViewFinder.findChildView(R.id.GifImageView, view) as GifImageView?
        if (gifImageView != null) {
            missingId = R.id.circularprogressbar
            // The progress bar and the text view are only checked for presence. The binding keeps
            // just the root and the GIF view.
            if ((ViewFinder.findChildView(R.id.circularprogressbar, view) as CircularProgressBar?) != null) {
                missingId = R.id.tv_load_ads
                if ((ViewFinder.findChildView(R.id.tv_load_ads, view) as TextView?) != null) {
                    return ActivitySplashBinding(view as ConstraintLayout, gifImageView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
