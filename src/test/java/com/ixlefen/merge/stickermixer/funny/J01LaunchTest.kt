/*
 * Checks where the app goes after its splash under three stored states: nothing stored, a language
 * with the permission step done, and a language with onboarding left unfinished. Each test
 * launches through StartSteps and reads the intent that follows the splash, starting it only where
 * the screen itself is checked.
 */
package com.ixlefen.merge.stickermixer.funny

import android.widget.ImageView
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity
import com.ixlefen.merge.stickermixer.funny.ui.splash.SplashActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J01LaunchTest {
    // First run: Application and splash start, then the language picker opens by itself.
    @Test fun firstRunOpensLanguage() {
        val splash = StartSteps.launch()
        // The application is this package's Application class.
        assertTrue(Host.app is Application)
        assertTrue(splash is SplashActivity)
        // The splash has set a drawable on its image.
        assertNotNull(StartSteps.view<ImageView>(splash, R.id.GifImageView).drawable)
        val next = StartSteps.afterSplash()
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // The language picker is told it came from the splash.
        assertTrue(next.getBooleanExtra("from_splash", false))
        // The splash finishes as it hands over.
        assertTrue(splash.isFinishing)
    }

    // Later run past the permission screen: home.
    @Test fun laterRunOpensHome() {
        StartSteps.launch("en", true)
        // The intent after the splash is started, and the screen must be home.
        StartSteps.assertStarted(MainActivity::class.java, Host.start(StartSteps.afterSplash()))
    }

    // Language chosen but onboarding left half-way: the intro again.
    @Test fun unfinishedOnboardingOpensIntro() {
        StartSteps.launch("en", false)
        // Only the intent's target is checked; the intro is not started.
        assertEquals(IntroActivity::class.java.name, StartSteps.afterSplash().component!!.className)
    }
}
