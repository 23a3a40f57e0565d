package com.ixlefen.merge.stickermixer.funny

import android.widget.ImageView
import android.widget.TextView
import com.ixlefen.merge.stickermixer.funny.HomeSteps.dialog
import com.ixlefen.merge.stickermixer.funny.HomeSteps.home
import com.ixlefen.merge.stickermixer.funny.HomeSteps.prefs
import com.ixlefen.merge.stickermixer.funny.HomeSteps.res
import com.ixlefen.merge.stickermixer.funny.HomeSteps.star
import com.ixlefen.merge.stickermixer.funny.HomeSteps.tap
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J21RatingTest {
    private fun rating(): Pair<android.app.Activity, android.app.Dialog> {
        Host.click(home(), R.id.btn_setting)
        val s = Host.next()
        Host.click(s, R.id.ctr_rate)
        return s to dialog()
    }

    // Stars change title, text and icon; with 2 stars rate stores "rate" and closes.
    @Test
    fun starsAndLowRating() {
        val (s, d) = rating()
        val title = { d.findViewById<TextView>(R.id.tvTitle)!!.text.toString() }
        val icon = { res(d.findViewById<ImageView>(R.id.imgIcon)!!.drawable) }
        star(d, 4)
        assertEquals(s.getString(R.string.string_dialog_rate_4), title())
        assertEquals(R.drawable.ic_rate_4, icon())
        star(d, 2)
        assertEquals(s.getString(R.string.string_dialog_rate_2), title())
        assertEquals(s.getString(R.string.string_content_dialog_1), d.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        assertEquals(R.drawable.ic_rate_2, icon())
        tap(d, R.id.btn_rate)
        assertFalse(d.isShowing || s.isFinishing)
        assertTrue(prefs.getBoolean("rate", false))
    }

    // Five stars request the Play review (settings keeps its manager); the host has no Play Store, so the task fails and settings only closes the dialog.
    @Test
    fun highRatingRequestsReview() {
        val (s, d) = rating()
        tap(d, R.id.btn_rate)
        assertNotNull((s as SettingActivity).manager)
        Host.settle(300)
        assertFalse(d.isShowing || s.isFinishing || prefs.getBoolean("rate", false))
        assertNull(Host.nextIntent())
    }

    // Later closes the dialog and keeps settings open; no review is asked for.
    @Test
    fun laterCloses() {
        val (s, d) = rating()
        tap(d, R.id.btnLater)
        assertThrows(UninitializedPropertyAccessException::class.java) { (s as SettingActivity).manager }
        assertFalse(d.isShowing || s.isFinishing || prefs.getBoolean("rate", false))
    }
}
