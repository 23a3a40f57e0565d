/*
 * Each extension passes its receiver on unchanged, so the behaviour lives only in the AppUtils.kt
 * function it names.
 */
package app.util

import android.view.View

/** Other names of the helpers in AppUtils.kt. */
fun View.hide() = hideView()

fun String.decodeEmojiString(): String = decodeEmoji(this)

fun String.extractImageName(): String = fileNameFromUrl(this)
