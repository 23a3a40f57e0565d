/*
 * Checks the word game's result screen for correct, wrong and time-out rounds. The level is stored
 * as number_level_word. AdConfig.countWord is a static counter that each next press moves. Each
 * result is started from the game's intent, and next leads back to the same game activity, which
 * shows the stored level and word.
 */
package com.ixlefen.merge.stickermixer.funny

import app.config.AdConfig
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
class J18WordResultTest {
    private val key = "number_level_word"

    // Correct, wrong and time-out results; each next counts (1, 2, back to 0) and returns to the game at the stored level.
    @Test
    fun outcomesAndCountedNext() {
        AdConfig.countWord = 0 // as in a new process; the counter is static
        val w = GamesSteps.game(GamesSteps.menu(), R.id.ctr_word)
        val l = e(R.string.key_word_left_1); val r = e(R.string.key_word_right_1)
        tap(w, l, r)
        val c = Host.start(done(w)!!)
        // The correct result lists, in order, the outcome, the level, the word, the answer label
        // and both answers.
        assertEquals(listOf("Correct!", "Level 1", "Sunflower", "The answer", l, r, "Next"), Host.texts(c))
        // The correct answer stores level 2.
        assertEquals(2, level(key))
        Host.click(c, R.id.ctr_next); back(w, c)
        // The first next press raises the counter from 0 to 1.
        assertEquals(1, AdConfig.countWord)
        val l2 = e(R.string.key_word_left_2); val r2 = e(R.string.key_word_right_2)
        assertEquals(listOf("Level 2", "Fireman", "", ""), listOf(R.id.tv_level, R.id.tv_name_emoji, R.id.tv_left, R.id.tv_right).map { text(w, it) })
        // The right side gets a grid emoji that is not an answer, so the pair is wrong.
        tap(w, l2, grid(w).first { it != l2 && it != r2 })
        val x = Host.start(done(w)!!)
        // The wrong result still shows the correct answers, l2 and r2, and offers try again.
        assertEquals(listOf("Wrong answer", "Level 2", "Fireman", "The answer", l2, r2, "Try again"), Host.texts(x))
        Host.click(x, R.id.ctr_next); back(w, x)
        // The second next press gives 2, while the wrong answer left the level at 2.
        assertEquals(2, AdConfig.countWord)
        assertEquals(2, level(key))
        // A full 36 s after returning times the round out.
        GamesSteps.pass(36_000)
        val t = Host.start(Host.nextIntent()!!)
        assertEquals(listOf("Time out", "Level 2", "Fireman", "The answer", l2, r2, "Try again"), Host.texts(t))
        Host.click(t, R.id.ctr_next); back(w, t)
        // The third next press wraps the counter to 0 rather than 3.
        assertEquals(0, AdConfig.countWord)
        // Try again returns to the same level, so the word is still Fireman.
        assertEquals("Fireman", text(w, R.id.tv_name_emoji))
    }

    // Right on the last level: congratulations and the level back to 1; home opens the home screen.
    @Test
    fun lastLevelAndHome() {
        // Seeding level 5 makes this the last word level.
        val w = GamesSteps.game(GamesSteps.menu(word = 5), R.id.ctr_word)
        val l = e(R.string.key_word_left_5); val r = e(R.string.key_word_right_5)
        tap(w, l, r)
        val c = Host.start(done(w)!!)
        assertEquals(listOf("Congratulations! You finished every level", "Level 5", "Moonlight", "The answer", l, r, "Play again"), Host.texts(c))
        // Finishing the last level stores 1 again.
        assertEquals(1, level(key))
        // Home leads to MainActivity and closes the result screen.
        Host.click(c, R.id.btn_home)
        assertEquals(MainActivity::class.java.name, Host.nextIntent()!!.component!!.className)
        assertTrue(c.isFinishing)
    }
}
