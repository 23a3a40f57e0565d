/*
 * Every journey in these tests goes through this object: launch or start builds an activity fully
 * set up, nextIntent and next read the activity the app asked for, wait and settle move the main
 * looper, and texts and click read and act on a screen. All state lives in Robolectric: its queue
 * of asked-for activities and its main looper, which these calls move forward in looper time.
 * Navigation becomes real only when a caller starts the next intent.
 */
package com.ixlefen.merge.stickermixer.funny

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * Plays the host's part under Robolectric, as a person's device would: starts the app from its
 * launcher entry, starts each activity the app asks for, lets time pass, and reads the screen.
 */
object Host {
    val app: android.app.Application get() = ApplicationProvider.getApplicationContext()

    /** Tells ShadowMediaPlayer about every sound, then starts the launcher activity. */
    fun launch(): Activity {
        // Every media source is reported as 300 ms long with no prepare delay, so the app's sounds
        // can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // The !! fails if the package has no launcher entry.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // Needs an intent naming its component; the class is loaded by that name.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, resume and into view.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The intent of the activity the app asked for last, or null; it is taken off the queue. */
    fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the activity the app asked for, failing when it asked for none. */
    fun next(): Activity = start(nextIntent() ?: error("no activity was started"))

    @JvmName("idleFor") // Object.wait(long) has the JVM name wait
    fun wait(millis: Long) {
        // Moves the main looper forward by millis and runs everything that falls due.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Runs the main looper while work on other threads finishes, up to [millis] of real time. */
    fun settle(millis: Long = 2000) {
        // Real-time loop: each pass moves the looper 50 ms and then sleeps 20 ms so other threads
        // can post their results.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(Duration.ofMillis(50).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The texts of the visible text views of a screen, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // A hidden view skips its whole subtree.
            if (!v.isShown) return
            // Blank texts are left out.
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun click(activity: Activity, id: Int) {
        // The check names the view's resource entry when it has no click listener, and the !!
        // fails when the id is not on screen.
        check(activity.findViewById<View>(id)!!.performClick()) { "no click listener on ${activity.resources.getResourceEntryName(id)}" }
        // Runs what the click posted, such as the start of an activity.
        ShadowLooper.idleMainLooper()
    }
}
