/*
 * Restarts a screen's MediaPlayer each time its playback completes. It looks the player up on the
 * screen rather than using the one passed in.
 */
package app.media

import android.media.MediaPlayer

import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity
import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity

/**
 * Loops a screen's background sound: when it ends it starts again. Kind 0 is the guess game,
 * any other kind the merge screen.
 */
class MediaCompletionListener(private val target: Any, private val kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        when (kind) {
            // If the screen's player is null, nothing restarts.
            0 -> (target as GuessActivity).mediaPlayer?.start()
            else -> (target as MergeActivity).mediaPlayer?.start()
        }
    }
}
