/*
 * Checks the merge screen against the supported_emoji_mixes.json asset. It checks the emoji grid's
 * layout and order, and that picking a left and right emoji and pressing merge starts the result
 * screen only when the asset lists a mix for the pair. MergeSteps helpers do the taps and return
 * the intent a button would start, or null when it starts nothing.
 */
package com.ixlefen.merge.stickermixer.funny

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.merge.stickermixer.funny.MergeSteps.go
import com.ixlefen.merge.stickermixer.funny.MergeSteps.row
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J07MergeTest {
    // The grid shows the asset's emojis in 7 columns; left then right, merge opens the result with the pair.
    @Test
    fun mergeOpensResult() {
        val m = MergeSteps.open(MergeSteps.home(), R.id.ctr_merge)
        // The asset's top-level keys are hex code points, taken in the order org.json hands them
        // out.
        val keys = JSONObject(m.assets.open("supported_emoji_mixes.json").reader().readText()).keys().asSequence().toList()
        assertEquals(7, (m.findViewById<RecyclerView>(R.id.rcv_emoji)!!.layoutManager as GridLayoutManager).spanCount)
        // Each key is parsed as base 16 and turned into its character, so "1f600" becomes 😀.
        // takeLast skips other texts on the screen, so the grid's texts must end with exactly
        // these emojis in key order.
        assertEquals(keys.map { String(Character.toChars(it.toInt(16))) }, Host.texts(m).takeLast(keys.size))
        val i = MergeSteps.merge(m, 0, 1)
        assertEquals(ResultMergeActivity::class.java.name, MergeSteps.cls(i))
        // The three extras are joined with spaces: the asset URL built from both code points, then
        // the left and right code points.
        assertEquals("file:///android_asset/mix_1f600_1f602.png 1f600 1f602", listOf("data", "data1", "data2").joinToString(" ") { i!!.getStringExtra(it)!! })
        assertEquals("😀😂", MergeSteps.pair(m))
    }

    // Merge with the right side empty, or with a pair the asset has no mix for (😀 🔥), starts nothing.
    @Test
    fun noMixDoesNotMerge() {
        val m = MergeSteps.open(MergeSteps.home(), R.id.ctr_merge)
        // Position 0 fills only the left side, so merge has no right side and go returns null.
        row(m, R.id.rcv_emoji, 0)
        assertNull(go(m, R.id.btn_merge))
        row(m, R.id.rcv_emoji, 7)
        assertNull(go(m, R.id.btn_merge))
        // Position 1 replaces the right side, as data2 of 1f602 shows, and this pair has a mix, so
        // merge starts an intent.
        row(m, R.id.rcv_emoji, 1)
        assertEquals("1f602", go(m, R.id.btn_merge)!!.getStringExtra("data2"))
    }
}
