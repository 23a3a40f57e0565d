/*
 * Reaches the permission screen through the intro and checks that on SDK 35 the switch asks for no
 * runtime permission, and that continue then stores the first-permission flag and goes home.
 */
package com.ixlefen.merge.stickermixer.funny

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(org.robolectric.RobolectricTestRunner::class)
class J04PermissionTest {
    // SDK 35: the switch asks for no permission; continue stores the flag and opens home.
    @Test fun switchAndContinue() {
        val screen = StartSteps.throughIntro(StartSteps.intro())
        Host.click(screen, R.id.imageView2)
        // No runtime permission was asked for by the switch.
        assertNull(shadowOf(screen).lastRequestedPermission)
        // The flag is still unset until continue is tapped.
        assertFalse(StartSteps.prefs.getBoolean("pref_first_permission", false))
        Host.click(screen, R.id.btn_next)
        assertTrue(StartSteps.prefs.getBoolean("pref_first_permission", false))
        StartSteps.assertStarted(MainActivity::class.java)
        assertTrue(screen.isFinishing)
    }
}
