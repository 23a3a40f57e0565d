/*
 * Follows a merged pair from the result screen to the screens its buttons open, and checks the
 * rating prompt timed on result views. Storage and the view counter live in the app's preferences
 * and store, so each open of the result through the merge button adds to them. MergeSteps.urls
 * reads the stored URLs. ShadowDialog's record of shown dialogs is what measures the prompt.
 */
package com.ixlefen.merge.stickermixer.funny

import app.dialog.RatingDialog
import com.ixlefen.merge.stickermixer.funny.MergeSteps.cls
import com.ixlefen.merge.stickermixer.funny.MergeSteps.go
import com.ixlefen.merge.stickermixer.funny.ui.completemerge.CompleteMergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class J08MergeResultTest {
    // The result shows the picture, stores a pair once however often it is merged, and each button leads on.
    @Test
    fun resultStoresOnceAndLeadsOn() {
        val m = MergeSteps.open(MergeSteps.home(), R.id.ctr_merge)
        val i = MergeSteps.merge(m, 0, 1)!!
        // settle lets the result screen finish its startup work, so the picture and the stored
        // entry exist before they are checked.
        val r = Host.start(i); Host.settle()
        assertTrue(MergeSteps.picture(r))
        val c = go(r, R.id.lin_complete)
        assertEquals(CompleteMergeActivity::class.java.name, cls(c))
        // Complete must receive exactly the result's extras, compared as their string forms.
        assertEquals(i.extras.toString(), c!!.extras.toString())
        assertEquals(MyCollectionActivity::class.java.name, cls(go(r, R.id.lin_collection)))
        // Back starts nothing and only finishes the result screen.
        assertNull(go(r, R.id.btn_back)); assertTrue(r.isFinishing)
        // Merging the same pair again opens a second result. The next line shows the store still
        // holds one URL, so a repeat adds no duplicate.
        val r2 = MergeSteps.open(m, R.id.btn_merge); Host.settle()
        assertEquals(listOf(i.getStringExtra("data")), MergeSteps.urls())
        assertEquals(MergeActivity::class.java.name, cls(go(r2, R.id.btn_create))); assertTrue(r2.isFinishing)
        // A third result for the same pair is used for the home button, because r2 has already
        // finished.
        val r3 = MergeSteps.open(m, R.id.btn_merge)
        assertEquals(MainActivity::class.java.name, cls(go(r3, R.id.btn_home))); assertTrue(r3.isFinishing)
    }

    // The rating prompt comes 1.5 s into view 1 of count_view, not on view 2, nor on listed view 4 once rated.
    @Test
    fun ratingOnListedViews() {
        val m = MergeSteps.open(MergeSteps.home(), R.id.ctr_merge)
        MergeSteps.row(m, R.id.rcv_emoji, 0); MergeSteps.row(m, R.id.rcv_emoji, 1)
        // Picking the two rows alone shows no dialog, so any dialog counted below comes from the
        // result screens.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        // Four result views in a row, with rate stored as true just before the third. ShadowDialog
        // keeps every dialog ever shown, so the count is cumulative. It stays at 1 from view 1
        // onward, which means views 2 to 4 add no prompt.
        val shown = (1..4).map {
            if (it == 3) MergeSteps.prefs().edit().putBoolean("rate", true).commit()
            // Waiting 1600 ms runs the clock past the 1.5 s delay at which the prompt is due.
            MergeSteps.open(m, R.id.btn_merge); Host.wait(1600)
            ShadowDialog.getShownDialogs().count { d -> d is RatingDialog }
        }
        assertEquals(listOf(1, 1, 1, 1), shown)
        // Every view raises count_view, whether or not a prompt came and whether or not rate is
        // set, so four opens give 4.
        assertEquals(4, MergeSteps.prefs().getInt("count_view", 0))
    }
}
