/*
 * Walks the language picker shown after a first run's splash: counts its rows, shows that Done
 * does nothing until a row is picked, then picks two rows and checks that the last choice is
 * stored, set as the default locale and as the resources' locale, and that it leads on to the
 * intro.
 */
package com.ixlefen.merge.stickermixer.funny

import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class J02LanguageTest {
    // Seven rows; Done ignores a tap until a row is chosen; Done saves the last row, applies it, opens the intro.
    @Test fun chooseLanguage() {
        StartSteps.launch()
        val screen = Host.start(StartSteps.afterSplash())
        // The seven names are the last texts on screen, in layout order.
        assertEquals(listOf("English", "Hindi", "Spanish", "French", "Portuguese", "Indonesian", "German"), Host.texts(screen).takeLast(7))
        assertEquals(7, StartSteps.rows(screen).adapter!!.itemCount)
        val done = StartSteps.view<android.view.View>(screen, R.id.btn_done)
        assertFalse(done.isEnabled)
        // Done is touched while disabled: no activity is asked for and the screen stays open.
        StartSteps.touch(done)
        assertNull(Host.nextIntent())
        assertFalse(screen.isFinishing)
        StartSteps.tapRow(screen, 1)
        // Row 3, French, replaces the earlier pick of row 1.
        StartSteps.tapRow(screen, 3)
        assertTrue(done.isEnabled)
        StartSteps.touch(done)
        assertEquals("fr", StartSteps.prefs.getString("pref_current_language", null))
        // The choice reaches both the JVM default locale and the app's resource configuration.
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", Host.app.resources.configuration.locales[0].language)
        StartSteps.assertStarted(IntroActivity::class.java)
        assertTrue(screen.isFinishing)
    }
}
