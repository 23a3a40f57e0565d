/*
 * Checks the games menu: it shows the stored word and guess levels, opens each game, and re-reads
 * the guess level after a game moves it. GamesSteps seeds the stored levels and drives the games
 * and their dialogs.
 */
package com.ixlefen.merge.stickermixer.funny

import com.ixlefen.merge.stickermixer.funny.GamesSteps.back
import com.ixlefen.merge.stickermixer.funny.GamesSteps.dialog
import com.ixlefen.merge.stickermixer.funny.GamesSteps.done
import com.ixlefen.merge.stickermixer.funny.GamesSteps.e
import com.ixlefen.merge.stickermixer.funny.GamesSteps.text
import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.word.WordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J14GamesMenuTest {
    // The stored word and guess levels are shown; each button opens its game; back closes the menu.
    @Test
    fun levelsButtonsBack() {
        // The seeded levels come back on the matching rows: word 2 and guess 3. Swapping them
        // would fail both checks.
        val m = GamesSteps.menu(guess = 3, word = 2)
        assertEquals("Your level: 2", text(m, R.id.tv_level_word))
        assertEquals("Your level: 3", text(m, R.id.tv_level_guess))
        assertTrue(GamesSteps.open(m, R.id.ctr_word) is WordActivity)
        assertTrue(GamesSteps.open(m, R.id.ctr_guess) is GuessActivity)
        Host.click(m, R.id.btn_back)
        assertTrue(m.isFinishing)
    }

    // Leaving a game (back, leave) closes it, and the menu shows the level the game moved to.
    @Test
    fun levelAfterGame() {
        val m = GamesSteps.menu()
        val g = GamesSteps.game(m, R.id.ctr_guess)
        // Tapping level 1's two answers gives a correct round.
        GamesSteps.tap(g, e(R.string.key_guess_left_1), e(R.string.key_gess_right_1))
        // Starting the result that done hands over is what stores level 2, as the result tests
        // show.
        Host.start(done(g)!!)
        // Back opens the game's dialog, and leave closes the game.
        Host.click(g, R.id.btn_back); dialog(R.id.btn_leave_game)
        // The menu shows level 2 only after the game is left, so it must read the level again when
        // it is shown again.
        back(m, g)
        assertEquals("Your level: 2", text(m, R.id.tv_level_guess))
    }
}
