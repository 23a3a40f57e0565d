/*
 * Tests ItemComparator, whose integer kind decides what two items are compared by. Views are
 * ordered by Z or top, library records by a field, messages, methods, holders and wrappers by a
 * key, and strings from a fixed offset. Each case sorts unordered input through the sorted helper
 * and checks the resulting order.
 */
package app.compare

import android.app.Application
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.Diagonal
import androidx.recyclerview.widget.PrefetchTask
import androidx.viewpager.widget.PageRecord
import holders.ValueHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import wrappers.ValueWrapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class L07ItemComparatorTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <T> sorted(kind: Int, vararg items: T): List<T> = items.sortedWith(ItemComparator(kind))

    @Test
    fun viewKinds() {
        fun view(z: Float, top: Int) = View(app).apply { elevation = z; this.top = top }
        val flat = view(2f, 5)
        val raised = view(8f, 50)
        // Kind 0: higher Z first; kind 4: by top.
        assertEquals(listOf(raised, flat), sorted(0, flat, raised))
        assertEquals(listOf(flat, raised), sorted(4, raised, flat))
        // Equal elevation compares as 0 even though top differs, so kind 0 looks only at Z.
        assertEquals(0, ItemComparator(0).compare(flat, view(2f, 0)))
    }

    @Test
    fun libraryRecordKinds() {
        // Kind 1 sorts Diagonal by a in ascending order, and kind 3 sorts PageRecord by b in
        // ascending order.
        assertEquals(listOf(1, 4, 9), sorted(1, Diagonal(9), Diagonal(1), Diagonal(4)).map { it.a })
        assertEquals(listOf(2, 7), sorted(3, PageRecord(7), PageRecord(2)).map { it.b })
        fun task(a: Boolean, b: Int, c: Int, cleared: Boolean = false) =
            PrefetchTask().also { it.a = a; it.b = b; it.c = c; it.d = if (cleared) null else RecyclerView(app) }
        val cleared = task(true, 9, 0, cleared = true)
        val late = task(false, 9, 0)
        val slow = task(true, 3, 0)
        val far = task(true, 5, 8)
        val near = task(true, 5, 2)
        // The expected order shows kind 2's rules. A task with d null goes last, then tasks with a
        // true come before those with a false, then larger b comes first, then smaller c. near and
        // far both have b 5 and are split by c, 2 against 8.
        assertEquals(listOf(near, far, slow, late, cleared), sorted(2, cleared, late, slow, far, near))
    }

    @Test
    fun keyedKinds() {
        val m = listOf(7L, 3L).map { w -> Message.obtain().also { it.`when` = w } }
        // Kind 5 sorts messages by when in ascending order, so 3 comes before 7.
        assertEquals(listOf(m[1], m[0]), sorted(5, *m.toTypedArray()))
        assertEquals(listOf("equals", "hashCode"), sorted(6, Any::class.java.getMethod("hashCode"), Any::class.java.getMethod("equals", Any::class.java)).map { it.name })
        assertEquals(listOf("a", "b"), sorted(7, ValueHolder("b"), ValueHolder("a")).map { it.sortKey() })
        // Kinds 8 and 9 order wrappers by the key of the innermost wrapper.
        val outer = ValueWrapper("a", ValueWrapper("z", null))
        val plain = ValueWrapper("m", null)
        // outer sorts by z, its inner key, so it follows plain's m even though its own key a would
        // come first.
        for (kind in 8..9) assertEquals(listOf(plain, outer), sorted(kind, outer, plain))
    }

    @Test
    fun stringsFromTheFifthCharacter() {
        val c = ItemComparator(10)
        assertEquals(1, c.compare("aaaab", "zzzza"))
        assertEquals(-1, c.compare("zzzza", "aaaab"))
        // From index 4, the suffix ab is a prefix of abc, so the shorter string sorts first.
        assertEquals(-1, c.compare("xxxxab", "yyyyabc"))
        // Only characters from index 4 onward count. Both suffixes are E, so the differing first
        // four characters give 0.
        assertEquals(0, c.compare("abcdE", "wxyzE"))
        // Strings shorter than five characters still compare without throwing, and here bb sorts
        // before aaa.
        assertEquals(listOf("bb", "aaa"), sorted(10, "aaa", "bb"))
    }
}
