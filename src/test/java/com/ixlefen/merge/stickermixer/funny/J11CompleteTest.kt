/*
 * Opens the complete screen from the result of grid positions 3 and 4, then checks the emoji pair,
 * three random-looking scores and their total, the picture and the back button.
 */
package com.ixlefen.merge.stickermixer.funny

import com.ixlefen.merge.stickermixer.funny.MergeSteps.text
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J11CompleteTest {
    // Complete shows both emojis, three scores +80..+100 and their sum, the picture; back closes it.
    @Test
    fun completeShowsScores() {
        // settle lets the screen draw its scores and load the picture before they are read.
        val c = MergeSteps.open(MergeSteps.result(3, 4), R.id.lin_complete); Host.settle()
        assertEquals("😎🥳", MergeSteps.pair(c))
        val n = listOf(R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3).map { text(c, it) }
        // Each score reads "+N", and drop(1) strips the plus, so "+87" must give 87 within
        // 80..100. The message lists all three scores when one fails.
        assertTrue(n.toString(), n.all { it.startsWith("+") && it.drop(1).toInt() in 80..100 })
        // The total has no plus sign. For example, +80, +90 and +100 must show "270".
        assertEquals(n.sumOf { it.drop(1).toInt() }.toString(), text(c, R.id.tv_number_total))
        assertTrue(MergeSteps.picture(c))
        Host.click(c, R.id.btn_back); assertTrue(c.isFinishing)
    }
}
