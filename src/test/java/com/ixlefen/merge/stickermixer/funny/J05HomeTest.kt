/*
 * Taps each home button on one home screen and checks the activity each asks for. next() takes
 * each intent off the queue, so every click is checked on its own intent.
 */
package com.ixlefen.merge.stickermixer.funny

import com.ixlefen.merge.stickermixer.funny.ui.game.GameActivity
import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J05HomeTest {
    // Each home button opens its screen; my collection gets "boolean" true.
    @Test
    fun buttonsOpenTheirScreens() {
        val main = HomeSteps.home()
        Host.click(main, R.id.btn_setting)
        assertTrue(Host.next() is SettingActivity)
        Host.click(main, R.id.ctr_merge)
        assertTrue(Host.next() is MergeActivity)
        Host.click(main, R.id.ctr_collection)
        // The intent is taken without starting it, so its extra can be checked first.
        val i = Host.nextIntent()!!
        assertEquals(MyCollectionActivity::class.java.name, i.component!!.className)
        assertTrue(i.getBooleanExtra("boolean", false))
        // The same intent is then started to confirm the screen opens.
        assertTrue(Host.start(i) is MyCollectionActivity)
        Host.click(main, R.id.ctr_game)
        assertTrue(Host.next() is GameActivity)
    }
}
