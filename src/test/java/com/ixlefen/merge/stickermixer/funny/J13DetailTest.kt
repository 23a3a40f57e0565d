/*
 * Opens the detail screen of a stored pair from the result for grid positions 3 and 4, then checks
 * its emojis, picture and back button.
 */
package com.ixlefen.merge.stickermixer.funny

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J13DetailTest {
    // A saved pair's detail shows both emojis and its picture; back closes it (save and share: J09, J10).
    @Test
    fun detailShowsPair() {
        // The detail is reached from a result, so the pair 😎🥳 is stored before it opens.
        val d = MergeSteps.detail(MergeSteps.result(3, 4))
        assertEquals("😎🥳", MergeSteps.pair(d))
        assertTrue(MergeSteps.picture(d))
        Host.click(d, R.id.btn_back); assertTrue(d.isFinishing)
    }
}
