/*
 * Checks how back on the home screen chooses between the plain exit dialog and the RatingDialog,
 * using HomeSteps helpers under Robolectric. The count_exit preference is the state the screens
 * share. Quitting the plain dialog raises it, and a later home() sees the raised count and shows
 * the rating prompt instead. exits wraps a tap and returns a list, which these tests compare with
 * listOf(1) when the process is expected to end. The rate flag, once stored, overrides the count.
 */
package com.ixlefen.merge.stickermixer.funny

import app.dialog.RatingDialog
import com.ixlefen.merge.stickermixer.funny.HomeSteps.dialog
import com.ixlefen.merge.stickermixer.funny.HomeSteps.exits
import com.ixlefen.merge.stickermixer.funny.HomeSteps.home
import com.ixlefen.merge.stickermixer.funny.HomeSteps.prefs
import com.ixlefen.merge.stickermixer.funny.HomeSteps.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J06LeaveHomeTest {
    // Exit dialog: cancel stays, quit counts the exit and ends the task; the next run's back brings the rating dialog, later ends the process.
    @Test
    fun exitDialogThenRatingOnNextRun() {
        var main = home()
        main.onBackPressed()
        var d = dialog()
        assertTrue(d.isShowing && d !is RatingDialog)
        // Cancel has to close the dialog and leave home running, so nothing after it may finish
        // the activity.
        tap(d, R.id.lin_cancel)
        assertFalse(d.isShowing || main.isFinishing)
        main.onBackPressed()
        d = dialog()
        // The quit tap runs inside exits, but its returned list is not checked here; only the
        // finishing flag and the stored count are.
        exits { tap(d, R.id.lin_quit) }
        assertFalse(d.isShowing)
        assertTrue(main.isFinishing)
        // An unset key would read as 1 through this default, so reading 2 proves the quit stored a
        // raised count.
        assertEquals(2, prefs.getInt("count_exit", 1))
        // A fresh home() stands for the next run. The count of 2 left by the quit is what now
        // makes back show the RatingDialog.
        main = home()
        main.onBackPressed()
        d = dialog()
        assertTrue(d.isShowing && d is RatingDialog)
        // Later ends the process, shown by the single captured value, and still raises the count
        // from 2 to 3.
        assertEquals(listOf(1), exits { tap(d, R.id.btnLater) })
        assertTrue(main.isFinishing)
        assertEquals(3, prefs.getInt("count_exit", 1))
    }

    // Rate (5 stars) on the exit prompt: the host has no Play Store, the review task fails; the app stores rated and ends the process.
    @Test
    fun rateOnExitPrompt() {
        // Seeding count_exit with 4 makes the very first back bring the RatingDialog; the cast on
        // the next line fails otherwise.
        val main = home("count_exit" to 4)
        main.onBackPressed()
        val d = dialog() as RatingDialog
        // The review task fails on the host, yet Rate still ends the process through the same exit
        // path as Later.
        assertEquals(listOf(1), exits { tap(d, R.id.btn_rate) })
        assertTrue(main.isFinishing && prefs.getBoolean("rate", false))
    }

    // Once rated, count 2 shows the plain exit dialog.
    @Test
    fun ratedSkipsPromptOnCountTwo() {
        // A count of 2 brought the RatingDialog in the first test; with rate stored as true the
        // same count gets the plain dialog.
        home("count_exit" to 2, "rate" to true).onBackPressed()
        assertFalse(dialog() is RatingDialog)
    }
}
