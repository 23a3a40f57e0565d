/*
 * Steps for home-area tests: start a later run with chosen preferences stored, tap views in the
 * latest dialog, touch a rating bar, read a drawable's resource id and capture exit calls. home()
 * writes preferences before launching, so whatever it stores is seen by the app from its first
 * screen. exits() swaps the JVM security manager for the length of one block and always puts the
 * old one back.
 */
package com.ixlefen.merge.stickermixer.funny

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

/** Home-area steps: a later run's start (first-run settings stored), taps in dialogs, exits. */
object HomeSteps {
    val prefs: SharedPreferences get() = Host.app.getSharedPreferences(Host.app.packageName + "_preferences", Context.MODE_PRIVATE)

    fun home(vararg stored: Pair<String, Any>): MainActivity {
        val p = prefs.edit().putString("pref_current_language", "en").putBoolean("pref_first_permission", true)
        // Int values are stored as ints and every other value is cast to Boolean, so any other
        // type throws.
        for ((k, v) in stored) if (v is Int) p.putInt(k, v) else p.putBoolean(k, v as Boolean)
        p.commit()
        Host.launch()
        // Short real-time settling, then ten seconds of looper time for the splash to move on.
        Host.settle(300)
        Host.wait(10_000)
        // The cast fails if the splash leads anywhere but home.
        return Host.next() as MainActivity
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun tap(d: Dialog, id: Int) {
        check(d.findViewById<View>(id)!!.performClick())
        Host.wait(0)
    }

    /** Touches star [n] of the dialog's rating bar, as a finger does. */
    fun star(d: Dialog, n: Int) {
        val bar = d.findViewById<RatingBar>(R.id.rtb)!!
        // Aims inside star n, 0.7 of the way across it: with a 500-pixel track and no padding, n =
        // 3 gives 270, within 200 to 300.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (n - 0.3f) / 5
        // A down then an up at the same point, as a tap, at half the bar's height.
        for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, bar.height / 2f, 0))
        Host.wait(0)
    }

    /**
     * The resource id the drawable was created from, for telling icons apart.
     */
    fun res(d: Drawable?): Int = shadowOf(d).createdFromResId

    /** Runs [block] up to the first exit the app asks for (refused, as nothing runs after it on a device); returns the codes. */
    fun exits(block: () -> Unit): List<Int> {
        val codes = ArrayList<Int>()
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission is allowed so the block runs as usual.
            override fun checkPermission(perm: Permission) {}
            // Throwing stops the block where a device would end the process.
            override fun checkExit(status: Int) { codes.add(status); throw SecurityException("exit") }
        })
        // The exception is swallowed, and the old manager comes back even if the block fails
        // otherwise.
        try { block() } catch (e: SecurityException) {} finally { System.setSecurityManager(old) }
        return codes
    }
}
