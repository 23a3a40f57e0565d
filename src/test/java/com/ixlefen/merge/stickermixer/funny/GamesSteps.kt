/*
 * Shared steps for the game tests, used in the order menu, game, tap, done, dialog or back, with
 * waits between. The module-level start is set when a game opens and again when a result is handed
 * back, and since() measures from it, so timing checks depend on calling those steps in that
 * order. The choreographer is paused in menu so frames follow the looper clock, which Host.wait
 * and pass move forward.
 */
package com.ixlefen.merge.stickermixer.funny

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Steps the game tests (J14–J18) share: launcher → games menu → a game, grid taps, results handed back. */
object GamesSteps {
    /**
     * Mode 0 is MODE_PRIVATE, the same file HomeSteps and the app's preferences use.
     */
    fun prefs() = Host.app.getSharedPreferences(Host.app.packageName + "_preferences", 0)

    /**
     * An unset level reads as 1.
     */
    fun level(key: String) = prefs().getInt(key, 1)

    /** When the round on screen started (the clock stands still from the tap until the game is up). */
    var start = 0L

    /**
     * Launcher → home → games button, after a finished first run with these levels stored. Frames come
     * as the clock moves, as on a device: by default Robolectric moves the clock 15 ms for each frame
     * asked for, and the word game's 1 ms clock, redrawn on each tick, would then run out at once.
     */
    fun menu(guess: Int = 1, word: Int = 1): Activity {
        // Paused, the choreographer gives a frame only when the looper clock moves, instead of
        // stepping 15 ms for every frame asked for.
        ShadowChoreographer.setPaused(true)
        prefs().edit().putString("pref_current_language", "en").putBoolean("pref_first_permission", true)
            .putInt("number_level_guess", guess).putInt("number_level_word", word).commit()
        Host.launch(); Host.settle(1500); Host.wait(10_000)
        return open(Host.next(), R.id.ctr_game)
    }

    fun open(a: Activity, id: Int): Activity { Host.click(a, id); return Host.next() }

    /** Menu button [id] → the game, once its grid is drawn. */
    fun game(m: Activity, id: Int): Activity {
        // Taken before the tap, so since() counts from the moment the game was asked for.
        start = SystemClock.uptimeMillis()
        val g = open(m, id)
        val end = System.currentTimeMillis() + 5000
        // A five-second real-time deadline; each pass moves the looper 10 ms and sleeps 10 ms so
        // background loading can fill the grid.
        while (grid(g).isEmpty() && System.currentTimeMillis() < end) { Host.wait(10); Thread.sleep(10) }
        return g
    }

    fun since() = SystemClock.uptimeMillis() - start

    /** Lets [ms] pass, half a second at a time (the word game's clock ticks every millisecond). */
    fun pass(ms: Long) { var left = ms; while (left > 0) { Host.wait(minOf(500, left)); left -= 500 } }

    /**
     * The string resource holds a hexadecimal code point, which is parsed in base 16 and turned
     * into one or two chars.
     */
    fun e(hex: Int) = String(Character.toChars(Host.app.getString(hex).toInt(16)))

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    private fun cells(a: Activity): List<View> {
        val rv = a.findViewById<RecyclerView>(R.id.rcv_emoji)!!
        // A fixed 1080-pixel width with an unspecified height makes every row lay out as a child,
        // so none is left off screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The emojis the grid shows. */
    fun grid(a: Activity) = cells(a).map { it.findViewById<TextView>(R.id.tv_emoji)!!.text.toString() }

    /** Taps the grid cells showing these emojis, in order. */
    fun tap(a: Activity, vararg emojis: String) {
        for (s in emojis) {
            // first throws if no cell shows the emoji, and the assertion fails if the cell has no
            // click listener.
            assertTrue(cells(a).first { it.findViewById<TextView>(R.id.tv_emoji)!!.text == s }.performClick())
            // A zero wait runs what the click posted on the main looper.
            Host.wait(0)
        }
    }

    /** Taps done; the intent of the result screen it asked for, or null. */
    fun done(a: Activity): Intent? { Host.click(a, R.id.btn_done); return Host.nextIntent() }

    /** Taps a button of the dialog on top, once a frame has shown it. */
    fun dialog(id: Int) { Host.wait(50); assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()); Host.wait(0) }

    /** The result screen [r] has closed: the host hands its result back to the game [g]. */
    fun back(g: Activity, r: Activity) {
        assertTrue(r.isFinishing)
        // The result code and data go back to the game, matched by the intent the result screen
        // was started with.
        shadowOf(g).receiveResult(r.intent, shadowOf(r).resultCode, shadowOf(r).resultIntent)
        // The restored game starts a new round, so timing restarts here.
        start = SystemClock.uptimeMillis()
        Host.wait(0)
    }
}
