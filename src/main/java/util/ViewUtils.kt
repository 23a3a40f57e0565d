/*
 * Forwards to the app.util helpers under other names; hide and hideView both call the same
 * app.util hideView.
 */
package util

import android.view.View
import app.util.decodeEmoji
import app.util.hideView as appHideView
import app.util.showView as appShowView

/** The helpers of app/util/AppUtils.kt under the util package. */
fun View.hide() = appHideView()

fun View.hideView() = appHideView()

fun View.showView() = appShowView()

fun decodeEmojiString(emoji: String): String = decodeEmoji(emoji)
