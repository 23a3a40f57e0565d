/*
 * Plays the guess game's first level, and checks the 36 s round clock with its pause, back and
 * background stops. GamesSteps.pass moves the clock, and the end of a round is seen as the next
 * started intent. Its number extra is 1 for a correct pair and 3 for a time-out. l and r are level
 * 1's answers, taken from string resources.
 */
package com.ixlefen.merge.stickermixer.funny

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.ixlefen.merge.stickermixer.funny.GamesSteps.dialog
import com.ixlefen.merge.stickermixer.funny.GamesSteps.done
import com.ixlefen.merge.stickermixer.funny.GamesSteps.e
import com.ixlefen.merge.stickermixer.funny.GamesSteps.grid
import com.ixlefen.merge.stickermixer.funny.GamesSteps.pass
import com.ixlefen.merge.stickermixer.funny.GamesSteps.tap
import com.ixlefen.merge.stickermixer.funny.GamesSteps.text
import com.ixlefen.merge.stickermixer.funny.ui.resultguess.ResultGuessActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J15GuessGameTest {
    private val l = e(R.string.key_guess_left_1)
    private val r = e(R.string.key_gess_right_1)

    /**
     * Each test starts from a fresh menu with its default stored level, so the game opens on level
     * 1.
     */
    private fun guess() = GamesSteps.game(GamesSteps.menu(), R.id.ctr_guess)

    /**
     * Gives null while nothing has started, -1 if the intent has no number, otherwise the outcome
     * code.
     */
    private fun outcome() = Host.nextIntent()?.getIntExtra("number", -1)

    // Level 1: its picture, both answers among other emojis; done waits for both sides; taps fill left then right; correct.
    @Test
    fun rightPair() {
        val g = guess()
        // Half a second lets the level's picture load before the ImageView is checked.
        Host.settle(500)
        assertEquals("Level 1", text(g, R.id.tv_level))
        assertTrue(g.findViewById<ImageView>(R.id.tv_emoji)!!.drawable is BitmapDrawable)
        // The grid must hold more than the two answers, so a round cannot be won by tapping every
        // emoji shown.
        assertTrue(grid(g).size > 2 && grid(g).containsAll(listOf(l, r)))
        tap(g, l)
        assertEquals(l to "", text(g, R.id.tv_left) to text(g, R.id.tv_right))
        // With only the left side set, done starts nothing.
        assertNull(done(g))
        tap(g, r)
        assertEquals(r, text(g, R.id.tv_right))
        val i = done(g)!!
        assertEquals(ResultGuessActivity::class.java.name, i.component!!.className)
        assertEquals(1, i.getIntExtra("number", -1))
    }

    // With the right side chosen first the pair fills right then left and still counts: right in either order.
    @Test
    fun eitherOrder() {
        val g = guess()
        // Choosing the right side first sends the first tap, l, to the right and the second, r, to
        // the left.
        Host.click(g, R.id.ctr_right); tap(g, l, r)
        assertEquals(r to l, text(g, R.id.tv_left) to text(g, R.id.tv_right))
        // The reversed pair still counts as correct, number 1.
        assertEquals(1, done(g)!!.getIntExtra("number", -1))
    }

    // Nothing chosen: the time-out result comes when 36 s have run out, not before.
    @Test
    fun timeOut() {
        val g = guess()
        // The round now stands at 35.5 s of play, half a second short of the 36 s limit.
        pass(35_500 - GamesSteps.since())
        assertNull(outcome())
        // The extra second crosses 36 s, so the time-out result, number 3, is started.
        pass(1000)
        assertEquals(3, outcome())
        // When time runs out the clock shows zero rather than a stale value.
        assertEquals("00:00", text(g, R.id.tv_time))
    }

    // Pause stops the clock until continue, which resumes it from the time left.
    @Test
    fun pauseDialog() {
        val g = guess()
        // The round is paused at 10.5 s of play, leaving 25.5 s.
        pass(10_500 - GamesSteps.since())
        Host.click(g, R.id.btn_pause)
        val t = text(g, R.id.tv_time)
        pass(60_000)
        // A minute of paused time leaves the display unchanged, so the clock really stopped.
        assertEquals(t, text(g, R.id.tv_time))
        assertNull(outcome())
        dialog(R.id.btn_done)
        // After continue, 25 s more is still 0.5 s short of the 25.5 s left. The next 2 s crosses
        // it, proving the round resumed from the time left and not from 36 s.
        pass(25_000)
        assertNull(outcome())
        pass(2000)
        assertEquals(3, outcome())
    }

    // Back stops the clock; play again restarts the level: empty sides, a new 36 s (leave: J14).
    @Test
    fun backDialog() {
        val g = guess()
        // One side is filled before back, so the empty left after play again shows the level was
        // reset.
        tap(g, l)
        Host.click(g, R.id.btn_back)
        pass(60_000)
        assertNull(outcome())
        dialog(R.id.btn_play_level_again)
        assertEquals("", text(g, R.id.tv_left))
        // Timing from the restart: 35.5 s gives nothing and 36.5 s gives the time-out. This proves
        // play again grants a full new 36 s.
        pass(35_500)
        assertNull(outcome())
        pass(1000)
        assertEquals(3, outcome())
    }

    // Sent to the background mid-round: the clock stands still, and goes on from the time left on return.
    @Test
    fun backgroundAndReturn() {
        val g = guess()
        pass(10_500 - GamesSteps.since())
        // Instrumentation pauses the activity as if it went to the background, at 10.5 s of play.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(g)
        pass(60_000)
        assertNull(outcome())
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(g)
        // The same 25.5 s left as with the pause button: 25 s gives nothing, 27 s gives the
        // time-out.
        pass(25_000)
        assertNull(outcome())
        pass(2000)
        assertEquals(3, outcome())
    }
}
