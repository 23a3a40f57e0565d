/*
 * Top-level helpers shared across the app: layout arithmetic for spacing and offsets,
 * serialization descriptor and KType lookups, theme attribute resolution, lenient string
 * formatting, ad error construction, view visibility changes, and saving a bitmap as a PNG in
 * public Pictures storage. Most functions are stateless and independent of each other. The one
 * shared state is the volatile sharedClient field, which getSharedClient creates lazily under a
 * lock and then returns on later calls. lenientFormat is also used by the clamp helper in
 * ViewDragCallback to build its error message.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdError

import app.callback.LayoutClickListener
import app.callback.SaveImageTask
import app.callback.ScanCompletedListener
import app.common.ClassNameHolder
import app.setting.SettingItemClickAction
import app.shared.SharedClient
import app.shared.SharedConfig

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

@JvmField
var timestamp: Long = 0L

@JvmField
@Volatile
var sharedConfig: SharedConfig? = null

@JvmField
@Volatile
var sharedClient: SharedClient? = null

/**
 * Shared zero-length array that toDescriptorArray returns for null or empty input, so no new array
 * is allocated in that case.
 */
@JvmField
val EMPTY_DESCRIPTORS: Array<SerialDescriptor> = arrayOf()

/**
 * Only the spacing scales with count, e.g. count 3, size 10, spacing 4 gives 2*4+10 = 18; count 0
 * or 1 gives just size because max clamps count-1 at 0.
 */
fun spanLength(count: Int, size: Float, spacing: Float): Float {
    return Math.max(0, count - 1) * spacing + size
}

/**
 * Half a spacing is added only when there is at least one item, e.g. count 2, offset 5, spacing 4
 * gives 7; count 0 returns offset unchanged.
 */
fun halfSpacedOffset(count: Int, offset: Float, spacing: Float): Float {
    return if (count > 0) spacing / 2.0f + offset else offset
}

/**
 * Uses the kotlinx.serialization internal CachedNames set when the descriptor provides one, which
 * the suppressed visibility errors allow; otherwise it collects getElementName for each index into
 * a new HashSet sized to elementsCount, so repeated names appear once.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun SerialDescriptor.elementNames(): Set<String> {
    if (this is kotlinx.serialization.internal.CachedNames) {
        return serialNames
    }
    val names = HashSet<String>(elementsCount)
    for (i in 0 until elementsCount) {
        names.add(getElementName(i))
    }
    return names
}

/**
 * From API 33 (above S_V2) this returns true without any check; on older releases
 * WRITE_EXTERNAL_STORAGE must be granted.
 */
fun hasStoragePermission(context: Context): Boolean {
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

fun toDescriptorArray(list: List<SerialDescriptor>?): Array<SerialDescriptor> {
    return if (list != null && list.isNotEmpty()) list.toTypedArray() else EMPTY_DESCRIPTORS
}

fun adapterAdError(code: Int, message: String): AdError {
    return AdError(code, message, "com.google.ads.mediation.mintegral")
}

fun sdkAdError(code: Int, message: String): AdError {
    return AdError(code, message, "com.mbridge.msdk")
}

// Space-separated hex values become single chars; a single hex value is treated as a code point.
fun decodeEmoji(emojiString: String): String {
    // A space selects the multi-value form: each piece is parsed as hex and narrowed to one Char,
    // so each piece yields exactly one UTF-16 unit; without a space the whole string is one code
    // point, and a value above FFFF becomes two chars; non-hex input throws NumberFormatException.
    return if (emojiString.contains(" ")) {
        String(emojiString.split(" ").map { it.toInt(16).toChar() }.toCharArray())
    } else {
        codePointToString(emojiString.toInt(16))
    }
}

/**
 * Keeps the text after the last '/' and drops from the last '.', e.g. "dir/photo.v2.png" gives
 * "photo.v2"; with no '/' the whole string is kept because lastIndexOf returns -1, and with no '.'
 * nothing is dropped.
 */
fun fileNameFromUrl(url: String): String {
    val fileName = url.substring(url.lastIndexOf('/') + 1)
    return fileName.substringBeforeLast(".")
}

/**
 * Character.toChars yields one char up to FFFF and a surrogate pair above it; an invalid code
 * point throws IllegalArgumentException.
 */
fun codePointToString(unicode: Int): String {
    return String(Character.toChars(unicode))
}

fun View.hideView() {
    try {
        visibility = View.GONE
    } catch (e: Exception) {
        visibility = View.GONE

    }
}

/**
 * A generic type parameter has no class at runtime and any other non-KClass classifier is
 * unsupported, so both cases throw IllegalStateException through error().
 */
fun KType.toKClass(): KClass<*> {
    val classifier = classifier
    if (classifier is KClass<*>) {
        return classifier
    }
    if (classifier is KTypeParameter) {
        error(
            "Captured type paramerer " + classifier +
                " from generic non-reified function. Such functionality cannot be supported as " + classifier +
                " is erased, either specify serializer explicitly or make calling function inline with reified " + classifier
        )
    }
    error("Only KClass supported as classifier, got $classifier")
}

// Replaces each "%s" with the next argument; arguments left over are appended in square brackets.
fun lenientFormat(template: String, vararg args: Any?): String {
    // The vararg array is reused: each slot is overwritten in place with its string form, null
    // becoming "null", and an argument whose toString throws becoming a marker with its class name
    // and identity hash, after a warning is logged.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // Capacity guess of 16 chars per argument plus the template length.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var i = 0
    // Fills placeholders left to right; e.g. template "a %s b" with args 1 and 2 appends "a ",
    // then "1", skips the placeholder, finds no more, appends " b", and the leftover 2 is added
    // below, giving "a 1 b [2]"; surplus "%s" tokens with no argument stay literally in the
    // output.
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (rest in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Double-checked lazy creation: the unlocked read returns an existing client, and only callers
 * that find none enter the lock on the SharedClient class, where the field is checked again so
 * just one instance is built and stored; it is built from the application context, not the passed
 * one.
 */
fun getSharedClient(context: Context): SharedClient {
    val applicationContext = context.applicationContext
    sharedClient?.let { return it }
    return synchronized(SharedClient::class.java) {
        sharedClient ?: SharedClient(app.callback.ResultCallback(applicationContext, 2), 0).also { sharedClient = it }
    }
}

/**
 * Replaces any existing click listener on the layout with one carrying both this layout and the
 * given action.
 */
fun ConstraintLayout.setClickAction(block: SettingItemClickAction) {
    setOnClickListener(LayoutClickListener(this, block))
}

/**
 * Looks the attribute up in the context's theme, following references; returns null when the theme
 * does not define it.
 */
fun resolveAttribute(attributeResId: Int, context: Context): TypedValue? {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attributeResId, value, true)) {
        return value
    }
    return null
}

/**
 * Only a boolean-typed value counts; an unset attribute or one of any other type yields
 * defaultValue.
 */
fun resolveBooleanAttribute(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
    val value = resolveAttribute(attributeResId, context)
    if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
        return value.data != 0
    }
    return defaultValue
}

/**
 * Throws IllegalArgumentException naming the component and the attribute's resource name when the
 * theme lacks the attribute; getResourceName itself throws if the id is unknown.
 */
fun requireAttribute(context: Context, attributeResId: Int, componentName: String): TypedValue {
    return resolveAttribute(attributeResId, context)
        ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                componentName,
                context.resources.getResourceName(attributeResId)
            )
        )
}

// Saves the image into the "ImageEmoji" folder in the background.
@OptIn(DelicateCoroutinesApi::class)
fun downloadEmojiImage(
    context: Context,
    url: String,
    imageName: String,
    str: String
) {
    // Returns at once; SaveImageTask runs as the coroutine body on the IO dispatcher in
    // GlobalScope, so it is not cancelled with any screen or component.
    GlobalScope.launch(Dispatchers.IO, block = SaveImageTask(url, context, imageName, "ImageEmoji", str))
}

/**
 * With children the result is half a child plus one spacing and globalOffset is not used, e.g.
 * childSize 20 and spacing 8 give 18; with none it is globalOffset.
 */
fun computeStartOffset(globalOffset: Float, spacing: Float, childSize: Float, totalChildren: Int): Float {
    return if (totalChildren > 0) childSize / 2f + spacing else globalOffset
}

@Throws(IOException::class)
fun downloadImageToGallery(context: Context, imageName: String, imageBitmap: Bitmap, appFolder: String) {
    // The file goes under appFolder in the public Pictures directory, and an existing file with
    // the same name is overwritten; a failure opening the stream propagates before the try block.
    val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appFolder)
    if (!folder.exists()) {
        folder.mkdirs()
    }
    val imageFile = File(folder, "$imageName.png")
    val stream = FileOutputStream(imageFile)
    try {
        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        stream.close()
        // The scan is requested only after the stream is closed, so the media scanner sees the
        // complete file.
        MediaScannerConnection.scanFile(context, arrayOf(imageFile.absolutePath), null, ScanCompletedListener())
    } catch (e: Exception) {
        // Any exception from compress, flush, close or the scan request is rethrown as an
        // IOException, once the stream is closed.
        stream.close()
        throw IOException()
    }
}

fun View.showView() {
    try {
        visibility = View.VISIBLE
    } catch (e: Exception) {
        visibility = View.GONE

    }
}

/**
 * Uses the simple name of the target's runtime class, not of its declared type.
 */
fun classNameHolderOf(target: Any): ClassNameHolder {
    return ClassNameHolder(target.javaClass.simpleName, 0)
}
