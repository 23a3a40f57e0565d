/*
 * Checks the collection screen in two states: empty, with its sample button, and filled by merging
 * two pairs. Entries are stored as a side effect of starting the result screen, so the filled test
 * merges, starts results and only then opens the collection from the same home. Rows and the
 * sample hand an EmojiCollectionItem to the next screen as the dataObj extra.
 */
package com.ixlefen.merge.stickermixer.funny

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.merge.stickermixer.funny.MergeSteps.cls
import com.ixlefen.merge.stickermixer.funny.MergeSteps.go
import com.ixlefen.merge.stickermixer.funny.MergeSteps.row
import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity
import emojicollection.EmojiCollectionItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J12MyCollectionTest {
    /**
     * Turns the dataObj extra into "left right url" so a whole item can be compared as one string.
     * It fails at once if the intent is null.
     */
    private fun item(i: android.content.Intent?) = (i!!.getSerializableExtra("dataObj") as EmojiCollectionItem).run { "$leftUnicode $rightUnicode $url" }

    // With nothing saved: no rows and the empty state; the sample button opens the sample pair; back closes.
    @Test
    fun emptyAndSample() {
        val c = MergeSteps.open(MergeSteps.home(), R.id.ctr_collection); Host.settle()
        // An adapter count of 0 and a shown ll_empty must go together when nothing is stored.
        assertEquals(0, c.findViewById<RecyclerView>(R.id.rcv_collection)!!.adapter!!.itemCount)
        assertTrue(c.findViewById<View>(R.id.ll_empty)!!.isShown)
        val i = go(c, R.id.ctr_sample)
        // The trailing space stands for an empty url: the sample carries only its two code points.
        assertEquals("1f600 1f60d ", item(i))
        // Starting the sample's intent must show its pair, 😀😍, on the screen it opens.
        assertEquals("😀😍", MergeSteps.pair(Host.start(i!!)))
        Host.click(c, R.id.btn_back); assertTrue(c.isFinishing)
    }

    // Saved pairs are listed as the DAO orders them (newest first); a row opens the detail with that row.
    @Test
    fun savedPairsOpenDetail() {
        val h = MergeSteps.home()
        val m = MergeSteps.open(h, R.id.ctr_merge)
        // Starting the result for positions 0 and 1 stores the first pair, 😀😂.
        Host.start(MergeSteps.merge(m, 0, 1)!!); Host.settle()
        // The side button chooses which side the next row fills, so position 3 goes left and
        // position 4 goes right.
        Host.click(m, R.id.ctr_left); row(m, R.id.rcv_emoji, 3)
        Host.click(m, R.id.ctr_right); row(m, R.id.rcv_emoji, 4)
        // Opening the result for the second pair stores it after the first.
        MergeSteps.open(m, R.id.btn_merge); Host.settle()
        val c = MergeSteps.open(h, R.id.ctr_collection); Host.settle()
        // row taps row 1 and returns the RecyclerView. The intent that tap starts is read further
        // down.
        val rv = row(c, R.id.rcv_collection, 1)
        // Each row's text joins tv_left and tv_right. The later pair comes first, so row 1, the
        // one tapped, is the older 😀😂.
        assertEquals(listOf("😎🥳", "😀😂"), (0 until rv.adapter!!.itemCount).map { p ->
            rv.findViewHolderForAdapterPosition(p)!!.itemView.run { "${findViewById<TextView>(R.id.tv_left)!!.text}${findViewById<TextView>(R.id.tv_right)!!.text}" }
        })
        assertFalse(c.findViewById<View>(R.id.ll_empty)!!.isShown)
        val i = Host.nextIntent()
        assertEquals(DetailActivity::class.java.name, cls(i))
        // The detail receives the tapped row's item, including the asset URL stored at merge time.
        assertEquals("1f600 1f602 file:///android_asset/mix_1f600_1f602.png", item(i))
    }
}
