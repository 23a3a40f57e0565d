/*
 * Checks the language screen reached through settings. The stored pref_current_language is shown
 * as the one marked row, and Done either stores a new code and relaunches home in a cleared task,
 * or only closes when the choice is unchanged. Rows 0 and 3 stand for the codes en and fr, as the
 * stored values show.
 */
package com.ixlefen.merge.stickermixer.funny

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.merge.stickermixer.funny.HomeSteps.home
import com.ixlefen.merge.stickermixer.funny.HomeSteps.prefs
import com.ixlefen.merge.stickermixer.funny.HomeSteps.res
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class J20LanguageSettingsTest {
    /**
     * The default Locale is captured when the test instance is made, and restore puts it back
     * after each test, so a language change does not carry into later tests.
     */
    private val locale = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(locale)

    private fun open(main: Activity): Activity {
        Host.click(main, R.id.btn_setting)
        Host.click(Host.next(), R.id.ctr_language)
        return Host.next() as LanguageActivity
    }

    /**
     * Returns the item view at adapter position i. It fails if that holder has not been laid out.
     */
    private fun row(l: Activity, i: Int) = l.findViewById<RecyclerView>(R.id.lv_language)!!.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Scans rows 0 to 6 and keeps the positions whose check image is the on drawable, so a correct
     * screen gives exactly one.
     */
    private fun marked(l: Activity) = (0..6).filter { res(row(l, it).findViewById<ImageView>(R.id.img_language_check)!!.drawable) == R.drawable.ic_language_check_on }

    // The stored language is marked; choosing French and Done stores it and relaunches home in a new task.
    @Test
    fun changedLanguageRelaunches() {
        var l = open(home())
        // The stored default, en, is marked on row 0.
        assertEquals(listOf(0), marked(l))
        row(l, 3).performClick()
        // Waiting 0 runs tasks already posted to the main looper, so the tap's new mark is drawn
        // before it is read.
        Host.wait(0)
        assertEquals(listOf(3), marked(l))
        // Done stores fr and starts home again.
        Host.click(l, R.id.btn_done)
        assertEquals("fr", prefs.getString("pref_current_language", null))
        val i = Host.nextIntent()!!
        assertEquals(MainActivity::class.java.name, i.component!!.className)
        // The mask tests the single CLEAR_TASK bit among the intent's flags.
        assertTrue(i.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(l.isFinishing)
        // Home relaunched from that intent must read fr back and mark row 3.
        l = open(Host.start(i))
        assertEquals(listOf(3), marked(l))
    }

    // Done on the current language only closes the screen.
    @Test
    fun sameLanguageCloses() {
        val l = open(home())
        // Done with row 0 still marked starts nothing, only closes the screen, and keeps en
        // stored.
        Host.click(l, R.id.btn_done)
        assertTrue(l.isFinishing)
        assertNull(Host.nextIntent())
        assertEquals("en", prefs.getString("pref_current_language", null))
    }
}
