/*
 * Robolectric tests for the static helpers on ViewDragCallback's companion, imported as V: icon
 * tinting against a TextInputLayout, icon accessibility flags, a range clamp, scale-type mapping,
 * string interleaving and copying collections into arrays. Each icon is a CheckableImageButton
 * holding a Spy drawable, so the assertions read back exactly what the helper handed to the
 * drawable rather than what a real drawable would make of it. Each test builds its own views from
 * the AppTheme-wrapped context, and no state carries from one test to another.
 */
package app.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView.ScaleType.*
import app.util.ViewDragCallback.Companion as V
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.ixlefen.merge.stickermixer.funny.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class L08ViewDragCallbackTest {
    /**
     * Both setters only record their argument, so a field still null afterwards means the helper
     * never passed that value.
     */
    private class Spy : ColorDrawable() {
        var tint: ColorStateList? = null
        var mode: PorterDuff.Mode? = null
        override fun setTintList(t: ColorStateList?) { tint = t }
        override fun setTintMode(m: PorterDuff.Mode?) { mode = m }
    }

    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private fun icon(checked: Boolean) = CheckableImageButton(ctx).apply { isChecked = checked; setImageDrawable(Spy()) }
    /**
     * The cast fails if a helper replaced the icon's drawable instead of tinting it.
     */
    private val CheckableImageButton.spy get() = drawable as Spy
    /**
     * ColorStateList takes the first matching state set, so activated (GREEN) wins over checked
     * (RED), and the empty set makes BLUE the fallback.
     */
    private val states = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(Color.GREEN, Color.RED, Color.BLUE))

    // A stateful list is resolved once on the layout's and the icon's states together.
    @Test
    fun iconTint() {
        val layout = TextInputLayout(ctx)
        val checked = icon(true).also { V.applyIconTint(layout, it, states, PorterDuff.Mode.SRC_IN) }
        // A checked icon on a layout that is not activated resolves to RED, and what reaches the
        // drawable is a plain single-colour list; the mode is passed through.
        assertEquals(listOf(Color.RED, false, PorterDuff.Mode.SRC_IN), checked.spy.let { listOf(it.tint!!.defaultColor, it.tint!!.isStateful, it.mode) })
        layout.isActivated = true
        // Once the layout is activated, even an unchecked icon resolves to GREEN, so the layout's
        // own state takes part in the lookup.
        assertEquals(Color.GREEN, icon(false).also { V.applyIconTint(layout, it, states, null) }.spy.tint!!.defaultColor)
        val plain = ColorStateList.valueOf(Color.CYAN)
        val unresolved = icon(true).also { V.applyIconTint(layout, it, plain, null) }
        // A list that is not stateful reaches the drawable as the very same instance, and with a
        // null mode the recorded mode stays null.
        assertSame(plain, unresolved.spy.tint)
        assertNull(unresolved.spy.mode)
        // The stateful variant leaves the drawable alone for a plain list but resolves a stateful
        // one, giving GREEN here because the layout is still activated.
        val kept = icon(false).also { V.applyStatefulIconTint(layout, it, plain) }
        assertNull(kept.spy.tint)
        V.applyStatefulIconTint(layout, kept, states)
        assertEquals(Color.GREEN, kept.spy.tint!!.defaultColor)
    }

    @Test
    fun iconAccessibility() {
        val icon = CheckableImageButton(ctx)
        // Snapshot of the five flags the helper sets, compared as one list.
        fun flags() = listOf(icon.isFocusable, icon.isClickable, icon.isPressable, icon.isLongClickable, icon.importantForAccessibility)
        V.setupIconAccessibility(icon, View.OnLongClickListener { true })
        // With a long-click listener the icon becomes focusable and long-clickable, but not
        // clickable or pressable.
        assertEquals(listOf(true, false, false, true, View.IMPORTANT_FOR_ACCESSIBILITY_YES), flags())
        V.setupIconAccessibility(icon, null)
        // With no listener of either kind, every flag is off and the icon is hidden from
        // accessibility.
        assertEquals(listOf(false, false, false, false, View.IMPORTANT_FOR_ACCESSIBILITY_NO), flags())
        icon.setOnClickListener {}
        // An ordinary click listener already on the icon makes it focusable, clickable and
        // pressable again, even without a long-click listener.
        V.setupIconAccessibility(icon, null)
        assertEquals(listOf(true, true, true, false, View.IMPORTANT_FOR_ACCESSIBILITY_YES), flags())
    }

    @Test
    fun clampRangeAndScaleTypes() {
        // The first argument is clamped to the second, the minimum, and to the fixed upper bound
        // named in the error below: -5 with min 0 gives 0, 7 with min 3 stays 7, and Int.MAX_VALUE
        // comes down to 1073741823.
        assertEquals(listOf(0, 7, 1073741823), listOf(V.clampRange(-5, 0), V.clampRange(7, 3), V.clampRange(Int.MAX_VALUE, 0)))
        // A minimum above that upper bound is rejected before any clamping.
        val e = assertThrows(IllegalArgumentException::class.java) { V.clampRange(0, 1073741824) }
        assertEquals("min (1073741824) must be less than or equal to max (1073741823)", e.message)
        // Indices 0 to 6 map in order from FIT_XY to CENTER_INSIDE, and anything outside that
        // range, as -1 and 7 here, falls back to CENTER.
        assertEquals(listOf(CENTER, FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_CROP, CENTER_INSIDE, CENTER), (-1..7).map(V::toScaleType))
    }

    @Test
    fun interleave() {
        // Characters alternate, starting with the first string: "ace" and "bd" give a, b, c, d, e,
        // and strings of equal length give "acbd".
        assertEquals(listOf("abcde", "acbd"), listOf(V.interleaveStrings("ace", "bd"), V.interleaveStrings("ab", "cd")))
        // The first string must be the same length as the second or exactly one longer, so "a"
        // with "bc" and "abc" with "d" both throw.
        for ((a, b) in listOf("a" to "bc", "abc" to "d")) assertThrows(IllegalArgumentException::class.java) { V.interleaveStrings(a, b) }
    }

    /**
     * A collection whose reported size disagrees with what its iterator yields.
     */
    private fun lying(size: Int, vararg items: Any?) = object : AbstractCollection<Any?>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    // The arrays follow what the iterator gives, not the size the collection reports.
    @Test
    fun toArrays() {
        // Size 2 but no items gives the shared EMPTY_ARRAY instance, not a new empty array.
        assertSame(V.EMPTY_ARRAY, V.toObjectArray(lying(2)))
        assertArrayEquals(arrayOf("a"), V.toObjectArray(lying(3, "a")))
        // The iterator yields five items against a reported size of 2, and the array grows to hold
        // all five.
        assertArrayEquals(arrayOf(1, 2, 3, 4, 5), V.toObjectArray(lying(2, 1, 2, 3, 4, 5)))
        val big = arrayOf<String?>("x", "x", "x", "x")
        // A target that is large enough is filled in place and returned as the same instance.
        assertSame(big, V.toTypedArrayOf(listOf("a", "b"), big))
        // The slot just after the last copied element is set to null, and the slots after it keep
        // their old values.
        assertArrayEquals(arrayOf("a", "b", null, "x"), big)
        // A target that is too small is replaced by a new array of the same component type, sized
        // to the elements.
        val grown = V.toTypedArrayOf(listOf("a", "b"), arrayOfNulls<String>(1))
        assertEquals(String::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf("a", "b"), grown)
        // A reported size of 3 with only one item still gives a one-element array.
        assertArrayEquals(arrayOf<Any?>("a"), V.toTypedArrayOf(lying(3, "a"), arrayOfNulls<Any?>(1)))
        // An empty collection writes nothing but still nulls the first slot.
        assertArrayEquals(arrayOf<String?>(null, "x"), V.toTypedArrayOf(emptyList(), arrayOf<String?>("x", "x")))
    }
}
