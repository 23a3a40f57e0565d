/*
 * An abstract callback contract for dragging a child view, with hooks to capture it, clamp its
 * next position on each axis, report drag ranges and receive state, release and position changes,
 * plus a suspending process(Payload) step. Its companion holds static helpers that use no instance
 * state: tinting and accessibility setup for icon buttons in a TextInputLayout, an integer clamp,
 * a ScaleType lookup, string interleaving, and two collection-to-array copies sharing a
 * grow-by-half loop. The tint helpers merge the layout's and the icon's drawable states before
 * resolving a color, so the icon follows the state of both views.
 */
package app.util

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import app.model.Payload

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

abstract class ViewDragCallback {
    abstract fun tryCaptureView(pointerId: Int, child: View): Boolean

    abstract fun clampViewPositionVertical(child: View, top: Int): Int
    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    /**
     * These three have no-op or zero defaults, so a subclass overrides them only when needed; both
     * drag ranges report 0 unless overridden.
     */
    open fun onCapturedViewChanged(activePointerId: Int, capturedChild: View) {}
    open fun getViewVerticalDragRange(): Int = 0
    open fun getViewHorizontalDragRange(child: View): Int = 0

    /**
     * Being suspend, process can only be called from a coroutine or another suspend function.
     */
    abstract suspend fun process(payload: Payload): Any?

    abstract fun onViewDragStateChanged(state: Int)
    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)
    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    companion object {
        @JvmStatic
        fun applyIconTint(
            inputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            colorStateList: ColorStateList?,
            mode: PorterDuff.Mode?
        ) {
            // mutate gives the icon its own drawable state, so tinting it does not change other
            // drawables loaded from the same resource.
            var iconDrawable = iconView.drawable
            if (iconDrawable != null) {
                iconDrawable = iconDrawable.mutate()

                // A stateful list is collapsed to the one color for the current merged state and
                // applied as a single-color list, so the tint does not follow later state changes
                // until this runs again; otherwise the list is applied as is, null included.
                if (colorStateList != null && colorStateList.isStateful) {
                    val inputLayoutStateArray = inputLayout.drawableState
                    val iconViewStateArray = iconView.drawableState
                    // Append the iconView's drawable states onto inputLayout's drawable states.
                    val mergedState = inputLayoutStateArray.copyOf(inputLayoutStateArray.size + iconViewStateArray.size)
                    // E.g. layout states [a, b] and icon states [c] become [a, b, c]: copyOf pads
                    // the tail with zeros and arraycopy fills it.
                    System.arraycopy(
                        iconViewStateArray,
                        0,
                        mergedState,
                        inputLayoutStateArray.size,
                        iconViewStateArray.size
                    )
                    // If no state in the list matches, the list's default color is used.
                    val color = colorStateList.getColorForState(mergedState, colorStateList.defaultColor)
                    DrawableCompat.setTintList(iconDrawable, ColorStateList.valueOf(color))
                } else {
                    DrawableCompat.setTintList(iconDrawable, colorStateList)
                }
                // A null mode leaves the drawable's current tint mode unchanged.
                if (mode != null) {
                    DrawableCompat.setTintMode(iconDrawable, mode)
                }
            }
            // mutate may return a new instance, so the drawable is set back only when it differs;
            // with no drawable both sides are null and nothing is set.
            if (iconView.drawable !== iconDrawable) {
                iconView.setImageDrawable(iconDrawable)
            }
        }

        @JvmStatic
        fun setupIconAccessibility(
            iconView: CheckableImageButton,
            iconOnLongClickListener: View.OnLongClickListener?
        ) {
            // Focusable when a click listener is already attached or a long-click listener is
            // passed; clickable and pressable need a click listener, long-clickable needs the
            // passed one; the listener is not attached here, and with neither present the view is
            // hidden from accessibility.
            val hasOnClickListeners = ViewCompat.hasOnClickListeners(iconView)
            val hasIconClickListener = iconOnLongClickListener != null
            val isIconClickable = hasOnClickListeners || hasIconClickListener
            iconView.isFocusable = isIconClickable
            iconView.isClickable = hasOnClickListeners
            iconView.setPressable(hasOnClickListeners)
            iconView.isLongClickable = hasIconClickListener

            ViewCompat.setImportantForAccessibility(
                iconView,
                if (isIconClickable) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }

        @JvmStatic
        fun applyStatefulIconTint(
            inputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            colorStateList: ColorStateList?
        ) {
            // Does nothing unless the icon has a drawable and the list is stateful; unlike
            // applyIconTint it sets no tint mode and always sets the mutated drawable back on the
            // view.
            val iconDrawable = iconView.drawable
            if (iconView.drawable != null && colorStateList != null && colorStateList.isStateful) {
                val inputLayoutStateArray = inputLayout.drawableState
                val iconViewStateArray = iconView.drawableState
                // Append the iconView's drawable states onto inputLayout's drawable states.
                val mergedState = inputLayoutStateArray.copyOf(inputLayoutStateArray.size + iconViewStateArray.size)
                System.arraycopy(
                    iconViewStateArray,
                    0,
                    mergedState,
                    inputLayoutStateArray.size,
                    iconViewStateArray.size
                )
                val color = colorStateList.getColorForState(mergedState, colorStateList.defaultColor)
                // iconDrawable came from the same getter the condition just checked as non-null.
                val mutatedDrawable = iconDrawable!!.mutate()
                DrawableCompat.setTintList(mutatedDrawable, ColorStateList.valueOf(color))
                iconView.setImageDrawable(mutatedDrawable)
            }
        }

        // Clamps value into [min, Integer.MAX_VALUE shr 1].
        @JvmStatic
        fun clampRange(value: Int, min: Int): Int {
            // The upper bound is Integer.MAX_VALUE shr 1, i.e. 1073741823; e.g. value 5 with min
            // 10 gives 10, and value 2000000000 gives 1073741823; a min above the bound throws
            // IllegalArgumentException with a message built by lenientFormat.
            if (min > (Integer.MAX_VALUE shr 1)) {
                throw IllegalArgumentException(
                    lenientFormat(
                        "min (%s) must be less than or equal to max (%s)",
                        min,
                        Integer.MAX_VALUE shr 1
                    )
                )
            }
            return Math.min(Math.max(value, min), Integer.MAX_VALUE shr 1)
        }

        @JvmStatic
        fun toScaleType(scaleTypeIndex: Int): ImageView.ScaleType {
            // Indices 0 to 6 map in the order listed; any other index, negative ones included,
            // falls back to CENTER, the same as index 4.
            return when (scaleTypeIndex) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                4 -> ImageView.ScaleType.CENTER
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun interleaveStrings(a: String, b: String): String {
            val aLength = a.length
            val bLength = b.length
            val lengthDiff = aLength - bLength
            // a must be as long as b or exactly one char longer, e.g. "ace" and "bd" give "abcde";
            // any other length pair throws IllegalArgumentException.
            if (lengthDiff < 0 || lengthDiff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val interleaved = StringBuilder(aLength + bLength)
            for (i in a.indices) {
                interleaved.append(a[i])
                // b can be shorter only at the last position of a, whose char then gets no
                // partner.
                if (b.length > i) {
                    interleaved.append(b[i])
                }
            }
            return interleaved.toString()
        }

        // Shared zero-length result for empty input, so no array is allocated then.
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOf()

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // Copies by iterating rather than trusting size alone: the array starts at the
            // reported size, is trimmed by copyOf(i) if the iterator yields fewer, and grows if it
            // yields more; an empty collection, or one whose iterator is already exhausted,
            // returns EMPTY_ARRAY.
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }
            var i = 0
            var elements = arrayOfNulls<Any?>(size)
            while (true) {
                elements[i++] = iterator.next()
                if (i >= elements.size) {
                    if (!iterator.hasNext()) {
                        return elements
                    }
                    // Grow by about half, capping just below Int.MAX_VALUE.
                    var newLength = (i * 3 + 1) ushr 1
                    // For size 4 and six elements, i reaches 4 and newLength is 13 ushr 1 = 6; if
                    // i*3+1 wraps so far that the result is not above i, the length is capped at
                    // 2147483645, and at that cap any further element throws OutOfMemoryError.
                    if (newLength <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newLength = 2147483645
                    }
                    elements = elements.copyOf(newLength)
                } else if (!iterator.hasNext()) {
                    return elements.copyOf(i)
                }
            }
        }

        @JvmStatic
        fun <T> toTypedArrayOf(collection: Collection<T?>, array: Array<T?>): Array<T?> {
            // Follows the toArray(T[]) convention: the caller's array is filled when it has room,
            // otherwise a new array of the same component type and the reported size is made by
            // reflection; for an empty collection the first slot, if any, is nulled and the
            // caller's array returned.
            val size = collection.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            var i = 0
            @Suppress("UNCHECKED_CAST")
            var elements = if (size <= array.size) array else (java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>)
            while (true) {
                elements[i++] = iterator.next()
                if (i >= elements.size) {
                    if (!iterator.hasNext()) {
                        return elements
                    }
                    // Grow by about half, capping just below Int.MAX_VALUE.
                    var newLength = (i * 3 + 1) ushr 1
                    if (newLength <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newLength = 2147483645
                    }
                    elements = elements.copyOf(newLength)
                } else if (!iterator.hasNext()) {
                    // Reached only when the iterator ends before the array is full; in the
                    // caller's array the slot after the last element is nulled and later slots are
                    // left as they were, while an allocated array is trimmed to i.
                    if (elements === array) {
                        // Mark the end of the copied elements inside the caller's array.
                        array[i] = null
                        return array
                    }
                    return elements.copyOf(i)
                }
            }
        }
    }
}
