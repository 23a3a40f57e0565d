package com.ixlefen.merge.stickermixer.funny

import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(org.robolectric.RobolectricTestRunner::class)
class J04PermissionTest {
    // SDK 35: the switch turns on without asking, the button reads Continue; it stores the flag and opens home.
    @Test fun switchAndContinue() {
        val screen = StartSteps.throughIntro(StartSteps.intro())
        val switch = StartSteps.view<ImageView>(screen, R.id.imageView2)
        Host.click(screen, R.id.imageView2)
        assertNull(shadowOf(screen).lastRequestedPermission)
        assertEquals(R.drawable.ic_sw_on, shadowOf(switch.drawable).createdFromResId)
        assertEquals("Continue", StartSteps.view<TextView>(screen, R.id.tv).text)
        assertFalse(StartSteps.prefs.getBoolean("pref_first_permission", false))
        Host.click(screen, R.id.btn_next)
        assertTrue(StartSteps.prefs.getBoolean("pref_first_permission", false))
        StartSteps.assertStarted(MainActivity::class.java)
        assertTrue(screen.isFinishing)
    }
}
