/*
 * Checks the settings screen reached from home: the sound switch and its stored switch_sound
 * value, share and policy intents, and the rate row. The row either opens the RatingDialog or is
 * hidden once rate is stored. Each reopen of settings is a new activity, so stored values must
 * show through on the new screen.
 */
package com.ixlefen.merge.stickermixer.funny

import android.content.Intent
import app.dialog.RatingDialog
import com.ixlefen.merge.stickermixer.funny.HomeSteps.dialog
import com.ixlefen.merge.stickermixer.funny.HomeSteps.home
import com.ixlefen.merge.stickermixer.funny.HomeSteps.prefs
import com.ixlefen.merge.stickermixer.funny.HomeSteps.res
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J19SettingsTest {
    // The sound switch flips, is stored as switch_sound and shows the stored state on reopening.
    @Test
    fun soundSwitch() {
        val main = home()
        Host.click(main, R.id.btn_setting)
        var s = Host.next()
        // The lambda reads the variable s each time, so after s is reassigned it checks the new
        // screen's switch.
        val sw = { res(s.findViewById<android.view.View>(R.id.btnSound)!!.background) }
        // A fresh install shows the switch on.
        assertEquals(R.drawable.ic_switch_on, sw())
        Host.click(s, R.id.btnSound)
        assertEquals(R.drawable.ic_switch_off, sw())
        // The read default is true, so reading false proves off was actually stored.
        assertFalse(prefs.getBoolean("switch_sound", true))
        Host.click(s, R.id.btn_back)
        assertTrue(s.isFinishing)
        Host.click(main, R.id.btn_setting)
        // The reopened screen must take its state from the stored value, so it starts off.
        s = Host.next()
        assertEquals(R.drawable.ic_switch_off, sw())
        Host.click(s, R.id.btnSound)
        assertEquals(R.drawable.ic_switch_on, sw())
        // The read default is false here, so reading true proves on was stored.
        assertTrue(prefs.getBoolean("switch_sound", false))
    }

    // Share sends a chooser with the app's text and store link; policy views a page; rate shows the dialog.
    @Test
    fun shareAndPolicyAndRate() {
        val main = home()
        Host.click(main, R.id.btn_setting)
        val s = Host.next()
        Host.click(s, R.id.ctr_share)
        val c = Host.nextIntent()!!
        assertEquals(Intent.ACTION_CHOOSER, c.action)
        // The send intent sits inside the chooser as EXTRA_INTENT.
        val send = c.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must start with the app name and end with the app's store link, built
        // from the package name.
        assertTrue(text.startsWith(s.getString(R.string.app_name)))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.ixlefen.merge.stickermixer.funny"))
        Host.click(s, R.id.ctr_policy)
        val v = Host.nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, v.action)
        // Only the scheme is checked, so the policy address itself can change without breaking the
        // test.
        assertEquals("https", v.data!!.scheme)
        Host.click(s, R.id.ctr_rate)
        // Rate shows the RatingDialog on top of settings.
        assertTrue(dialog().isShowing && dialog() is RatingDialog)
    }

    // Once rated, the rate row is hidden.
    @Test
    fun ratedHidesRate() {
        Host.click(home("rate" to true), R.id.btn_setting)
        // With rate stored, the rate row is not shown.
        assertFalse(Host.next().findViewById<android.view.View>(R.id.ctr_rate)!!.isShown)
    }
}
