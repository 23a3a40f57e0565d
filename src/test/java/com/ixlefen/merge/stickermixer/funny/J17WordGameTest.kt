/*
 * Plays the word game's first level and checks its 36 s round clock. It shows the level and the
 * word, checks that done waits for both sides, and that pause, back and going to the background
 * stop the clock. The end of a round is the next started intent, whose number extra is 1 for a
 * correct pair and 0 for a time-out here, unlike the guess game's 3.
 */
package com.ixlefen.merge.stickermixer.funny

import com.ixlefen.merge.stickermixer.funny.GamesSteps.dialog
import com.ixlefen.merge.stickermixer.funny.GamesSteps.done
import com.ixlefen.merge.stickermixer.funny.GamesSteps.e
import com.ixlefen.merge.stickermixer.funny.GamesSteps.grid
import com.ixlefen.merge.stickermixer.funny.GamesSteps.pass
import com.ixlefen.merge.stickermixer.funny.GamesSteps.tap
import com.ixlefen.merge.stickermixer.funny.GamesSteps.text
import com.ixlefen.merge.stickermixer.funny.ui.mirelor.MireLorActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J17WordGameTest {
    private val l = e(R.string.key_word_left_1)
    private val r = e(R.string.key_word_right_1)

    private fun word() = GamesSteps.game(GamesSteps.menu(), R.id.ctr_word)

    /**
     * Gives null while nothing has started, -1 if the intent has no number, otherwise the outcome
     * code.
     */
    private fun outcome() = Host.nextIntent()?.getIntExtra("number", -1)

    // Level 1's word and a grid with both answers among others; done waits for both sides; left then right; correct.
    @Test
    fun rightPair() {
        val w = word()
        // Level 1 shows its word, Sunflower, beside the level label.
        assertEquals(listOf("Level 1", "Sunflower"), listOf(text(w, R.id.tv_level), text(w, R.id.tv_name_emoji)))
        assertTrue(grid(w).size > 2 && grid(w).containsAll(listOf(l, r)))
        tap(w, l)
        assertEquals(l to "", text(w, R.id.tv_left) to text(w, R.id.tv_right))
        // With only the left side set, done starts nothing.
        assertNull(done(w))
        tap(w, r)
        assertEquals(r, text(w, R.id.tv_right))
        val i = done(w)!!
        assertEquals(MireLorActivity::class.java.name, i.component!!.className)
        assertEquals(1, i.getIntExtra("number", -1))
    }

    // Nothing chosen: the time-out result (0) comes when 36 s have run out, not before.
    @Test
    fun timeOut() {
        val w = word()
        // 35.9 s of play, 0.1 s short of the limit, starts nothing.
        pass(35_900 - GamesSteps.since())
        assertNull(outcome())
        // 200 ms more crosses 36 s, and the time-out result, number 0, is started.
        pass(200)
        assertEquals(0, outcome())
        assertEquals("00:00", text(w, R.id.tv_time))
    }

    // Pause and back show the stop dialog and stop the clock; play again starts the level anew; leave closes the game.
    @Test
    fun stopDialog() {
        val w = word()
        // One side is filled before pause, so the empty left after play again shows the level was
        // reset.
        tap(w, l)
        // In this game, pause brings the same stop dialog as back, and the clock halts while it is
        // open.
        Host.click(w, R.id.btn_pause)
        pass(60_000)
        assertNull(outcome())
        dialog(R.id.btn_play_level_again)
        assertEquals("", text(w, R.id.tv_left))
        // After the restart, 35.9 s already shows 00:00 yet starts nothing, so the display reaches
        // zero just before the outcome is due.
        pass(35_900)
        assertEquals("00:00", text(w, R.id.tv_time))
        assertNull(outcome())
        // Back then leave closes the game.
        Host.click(w, R.id.btn_back); dialog(R.id.btn_leave_game)
        assertTrue(w.isFinishing)
        // One second later nothing has started, so leaving also stopped the round's clock.
        pass(1000)
        assertNull(outcome())
    }

    // Sent to the background mid-round: the clock stands still, and goes on from the time left on return.
    @Test
    fun backgroundAndReturn() {
        val w = word()
        // The round is sent to the background at 10 s of play, leaving 26 s.
        pass(10_000 - GamesSteps.since())
        val t = text(w, R.id.tv_time)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(w)
        pass(60_000)
        // A minute in the background leaves the displayed time unchanged.
        assertEquals(t, text(w, R.id.tv_time))
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(w)
        // 25.9 s after return is 0.1 s short of the 26 s left, and the next 200 ms crosses it.
        pass(25_900)
        assertNull(outcome())
        pass(200)
        assertEquals(0, outcome())
    }
}
