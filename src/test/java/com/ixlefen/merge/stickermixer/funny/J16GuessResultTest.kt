/*
 * Checks the guess game's result screen for its three outcomes, and how the stored level, the
 * number_level_guess preference, moves. It is raised on a correct answer, kept on a wrong one or a
 * time-out, and reset to 1 after the last level. Each result is started from the game's intent,
 * and its next button leads back to the same game activity, which then shows the stored level.
 */
package com.ixlefen.merge.stickermixer.funny

import com.ixlefen.merge.stickermixer.funny.GamesSteps.back
import com.ixlefen.merge.stickermixer.funny.GamesSteps.done
import com.ixlefen.merge.stickermixer.funny.GamesSteps.e
import com.ixlefen.merge.stickermixer.funny.GamesSteps.grid
import com.ixlefen.merge.stickermixer.funny.GamesSteps.level
import com.ixlefen.merge.stickermixer.funny.GamesSteps.tap
import com.ixlefen.merge.stickermixer.funny.GamesSteps.text
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J16GuessResultTest {
    private val key = "number_level_guess"

    // Level 1 right: correct, level 2 stored, next plays level 2; wrong and time-out there: try again, level kept; home.
    @Test
    fun correctWrongTimeOut() {
        val g = GamesSteps.game(GamesSteps.menu(), R.id.ctr_guess)
        val l = e(R.string.key_guess_left_1); val r = e(R.string.key_gess_right_1)
        tap(g, l, r)
        val c = Host.start(done(g)!!)
        // Host.texts lists the result's texts in screen order, so this checks both the content and
        // its order.
        assertEquals(listOf("Correct!", "Level 1", l, r, "Next"), Host.texts(c))
        // Showing the correct result is what stores level 2.
        assertEquals(2, level(key))
        // After next, back returns to the game g, which must show level 2 with both sides empty.
        Host.click(c, R.id.ctr_next); back(g, c)
        val l2 = e(R.string.key_guess_left_2); val r2 = e(R.string.key_gess_right_2)
        assertEquals(listOf("Level 2", "", ""), listOf(R.id.tv_level, R.id.tv_left, R.id.tv_right).map { text(g, it) })
        assertTrue(grid(g).containsAll(listOf(l2, r2)))
        // The left gets a grid emoji that is neither answer, so the pair is wrong whatever the
        // right side holds.
        tap(g, grid(g).first { it != l2 && it != r2 }, r2)
        val w = Host.start(done(g)!!)
        assertEquals(listOf("Wrong answer", "Level 2", "Try again"), Host.texts(w))
        Host.click(w, R.id.ctr_next); back(g, w)
        // A wrong answer leaves the stored level at 2.
        assertEquals(2, level(key))
        // A full 36 s with no taps times the round out. The result to show is the intent the game
        // starts.
        GamesSteps.pass(36_000)
        val t = Host.start(Host.nextIntent()!!)
        assertEquals(listOf("Time out", "Level 2", "Try again"), Host.texts(t))
        // Home leads to MainActivity and closes the result screen.
        Host.click(t, R.id.btn_home)
        assertEquals(MainActivity::class.java.name, Host.nextIntent()!!.component!!.className)
        assertTrue(t.isFinishing)
    }

    // Right on the last level: congratulations, the level back to 1, and next plays level 1.
    @Test
    fun lastLevel() {
        // Seeding level 5 makes this the last level.
        val g = GamesSteps.game(GamesSteps.menu(guess = 5), R.id.ctr_guess)
        tap(g, e(R.string.key_guess_left_5), e(R.string.key_gess_right_5))
        val c = Host.start(done(g)!!)
        // The last-level result shows only the message and its play-again button.
        assertEquals(listOf("Congratulations! You finished every level", "Play again"), Host.texts(c))
        // Finishing every level stores 1 again, so next opens level 1, whose answer is in the
        // grid.
        assertEquals(1, level(key))
        Host.click(c, R.id.ctr_next); back(g, c)
        assertEquals("Level 1", text(g, R.id.tv_level))
        assertTrue(grid(g).contains(e(R.string.key_guess_left_1)))
    }
}
