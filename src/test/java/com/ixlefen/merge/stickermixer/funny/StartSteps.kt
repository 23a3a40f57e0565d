package com.ixlefen.merge.stickermixer.funny

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper

/** Steps of the first-run screens (J01-J04). */
object StartSteps {
    val prefs get() = Host.app.getSharedPreferences(Host.app.packageName + "_preferences", 0)

    /** Starts the app as a run that left [language] and [permission] stored. */
    fun launch(language: String? = null, permission: Boolean = false): Activity {
        prefs.edit().putString("pref_current_language", language).putBoolean("pref_first_permission", permission).commit()
        return Host.launch()
    }

    /** Lets the splash go on by itself; the screen it asked for. */
    fun afterSplash(): android.content.Intent {
        Host.settle(1500)
        Host.wait(10_000)
        return Host.nextIntent()!!
    }

    fun <T : View> view(a: Activity, id: Int): T = a.findViewById<T>(id)!!

    fun rows(a: Activity) = view<RecyclerView>(a, R.id.lv_language)

    fun tapRow(a: Activity, i: Int) {
        check(rows(a).getChildAt(i).performClick())
        Host.wait(100)
    }

    /** A finger's tap (down, up), which a disabled view ignores. */
    fun touch(v: View) {
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()
    }

    /** First run up to the intro: the first language row, then Done. */
    fun intro(permission: Boolean = false): Activity {
        launch(null, permission)
        val language = Host.start(afterSplash())
        tapRow(language, 0)
        Host.click(language, R.id.btn_done)
        return Host.next()
    }

    /** Next, next, next, start. */
    fun throughIntro(intro: Activity): Activity {
        repeat(4) { Host.click(intro, R.id.tv_start); Host.wait(1000) }
        return Host.next()
    }

    fun <T> assertStarted(cls: Class<T>, a: Activity = Host.next()) = assertEquals(cls, a.javaClass)
}
