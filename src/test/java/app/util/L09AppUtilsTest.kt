/*
 * Robolectric tests for top-level functions in app.util: lenient formatting, spacing arithmetic,
 * serial-descriptor helpers, turning a KType into a KClass, theme attribute lookup, ad error
 * builders, a shared client kept in a global, and saving a bitmap to the picture gallery. Most
 * tests call one function and compare its result. sharedClientIsMadeOnce clears the global first
 * so the test sees the client being created, and savesToGallery reads the scanned paths from
 * Robolectric's media-scanner shadow.
 */
package app.util

import android.graphics.Bitmap
import android.os.Environment
import android.util.TypedValue
import android.view.ContextThemeWrapper
import com.ixlefen.merge.stickermixer.funny.R
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
class L09AppUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun lenientFormat() {
        // Each %s takes the next argument, and a placeholder with no argument left stays literal.
        assertEquals("a 1 b %s", lenientFormat("a %s b %s", 1))
        // A null argument prints as "null", and arguments beyond the placeholders are appended in
        // brackets.
        assertEquals("x null [2, 3]", lenientFormat("x %s", null, 2, 3))
        val bad = object { override fun toString(): String = error("no") }
        // When toString throws, the value is replaced by its class name and hash with the
        // exception class, and formatting goes on.
        assertTrue(lenientFormat("%s!", bad).matches(Regex("<\\S+@[0-9a-f]+ threw java.lang.IllegalStateException>!")))
    }

    @Test
    fun spanAndOffsets() {
        // Worked values: 3 with 10 and 4 gives 18, and a count of 0 gives back the bare 10.
        assertEquals(listOf(18f, 10f), listOf(spanLength(3, 10f, 4f), spanLength(0, 10f, 4f)))
        // 2 with 5 and 4 gives 7, and a count of 0 leaves 5.
        assertEquals(listOf(7f, 5f), listOf(halfSpacedOffset(2, 5f, 4f), halfSpacedOffset(0, 5f, 4f)))
        // A count of 0 returns the first argument, 99, unchanged; a count of 3 gives 14.
        assertEquals(listOf(14f, 99f), listOf(computeStartOffset(99f, 4f, 20f, 3), computeStartOffset(99f, 4f, 20f, 0)))
    }

    // Cached names come back as the same set; other descriptors' names are rebuilt.
    @Test
    fun descriptorNames() {
        val cached = buildClassSerialDescriptor("P") { element("a", Int.serializer().descriptor); element("b", String.serializer().descriptor) }
        assertEquals(setOf("a", "b"), cached.elementNames())
        // For this descriptor, repeated calls return the same set instance.
        assertSame(cached.elementNames(), cached.elementNames())
        val list = ListSerializer(Int.serializer()).descriptor
        // A list descriptor's single element is named "0", and each call builds a new set.
        assertEquals(setOf("0"), list.elementNames())
        assertNotSame(list.elementNames(), list.elementNames())
        // Both null and an empty list give the shared EMPTY_DESCRIPTORS instance.
        assertSame(EMPTY_DESCRIPTORS, toDescriptorArray(null))
        assertSame(EMPTY_DESCRIPTORS, toDescriptorArray(emptyList()))
        assertArrayEquals(arrayOf(list), toDescriptorArray(listOf(list)))
    }

    /**
     * T is not reified here, so the type argument is a type parameter rather than a class.
     */
    private class Box<T> { val arg = typeOf<List<T>>().arguments[0].type!! }

    @Test
    fun toKClass() {
        // Nullability is dropped, and String? maps to String.
        assertEquals(String::class, typeOf<String?>().toKClass())
        val e = assertThrows(IllegalStateException::class.java) { Box<Int>().arg.toKClass() }
        assertTrue(e.message!!.startsWith("Captured type paramerer T from generic non-reified function."))
    }

    // Only a boolean value counts; a missing attribute gives the default or, when required, an error.
    @Test
    fun themeAttributes() {
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        val bare = ContextThemeWrapper(app, android.R.style.Theme)
        assertTrue(resolveBooleanAttribute(themed, R.attr.windowNoTitle, false))
        assertFalse(resolveBooleanAttribute(themed, R.attr.colorPrimary, false))
        // The platform theme lacks this app attribute, so the given default, true, is returned.
        assertTrue(resolveBooleanAttribute(bare, R.attr.windowNoTitle, true))
        // The returned TypedValue for colorPrimary has one of the colour-int types.
        assertTrue(requireAttribute(themed, R.attr.colorPrimary, "X").type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT)
        val e = assertThrows(IllegalArgumentException::class.java) { requireAttribute(bare, R.attr.colorPrimary, "Chip") }
        // The message starts with the caller's label and the attribute's full resource name under
        // the app's package.
        assertTrue(e.message!!.startsWith("Chip requires a value for the ${app.packageName}:attr/colorPrimary attribute"))
    }

    @Test
    fun adErrorDomains() {
        // Code and message are kept, and only the domain tells the adapter error apart from the
        // SDK error below.
        assertEquals(listOf(3, "m", "com.google.ads.mediation.mintegral"), adapterAdError(3, "m").let { listOf(it.code, it.message, it.domain) })
        assertEquals(listOf(5, "n", "com.mbridge.msdk"), sdkAdError(5, "n").let { listOf(it.code, it.message, it.domain) })
    }

    @Test
    fun sharedClientIsMadeOnce() {
        // Clears the global so this test sees the client created.
        sharedClient = null
        val first = getSharedClient(ContextThemeWrapper(app, R.style.AppTheme))
        // A second call, even with a different context, returns the first instance.
        assertSame(first, getSharedClient(app))
    }

    // The PNG lands in Pictures/<folder> (made when missing) and is scanned.
    @Test
    fun savesToGallery() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        downloadImageToGallery(app, "pair", bitmap, "ImageEmoji")
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ImageEmoji/pair.png")
        // A non-empty file shows the PNG was written.
        assertTrue(file.length() > 0)
        // Exactly one path, this file's, was handed to the media scanner.
        assertEquals(setOf(file.absolutePath), ShadowMediaScannerConnection.getSavedPaths())
    }
}
