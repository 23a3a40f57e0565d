/*
 * Steps through the four intro pages with the bottom button, checking each page's title and button
 * label, that nothing opens before the last tap, and where that last tap leads with and without
 * the permission flag stored.
 */
package com.ixlefen.merge.stickermixer.funny

import android.widget.TextView
import com.ixlefen.merge.stickermixer.funny.ui.permission.PermissionActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J03IntroTest {
    // Four pages, the button reads Next then Start; start opens the permission screen.
    @Test fun pagesThenPermission() {
        val intro = StartSteps.intro()
        val titles = listOf(R.string.start_intro_title_1, R.string.start_intro_title_2, R.string.start_intro_title_3, R.string.start_intro_title_4)
        for (page in 0..3) {
            // The current page's title is among the visible texts.
            assertTrue(Host.texts(intro).contains(intro.getString(titles[page])))
            assertEquals(if (page < 3) "Next" else "Start", StartSteps.view<TextView>(intro, R.id.tv_start).text)
            // No navigation happens before the fourth tap.
            assertNull(Host.nextIntent())
            Host.click(intro, R.id.tv_start)
            // One second of looper time lets the page change finish.
            Host.wait(1000)
        }
        StartSteps.assertStarted(PermissionActivity::class.java)
        // The intro finishes as it hands over.
        assertTrue(intro.isFinishing)
    }

    // Once pref_first_permission is set, start opens home.
    @Test fun startOpensHomeAfterPermission() {
        StartSteps.assertStarted(MainActivity::class.java, StartSteps.throughIntro(StartSteps.intro(permission = true)))
    }
}
