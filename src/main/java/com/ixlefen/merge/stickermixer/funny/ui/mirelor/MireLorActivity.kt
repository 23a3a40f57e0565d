/*
 * Shows the outcome of a word round. setupViews reads the intent extras and the stored level,
 * fills in the texts, then picks the animation, colour and sound by outcome. On a correct answer
 * it stores the next level. It then wires the two buttons and finally fills or hides the native ad
 * slot, in that order. The media player is kept in a field so that onDestroy can release it.
 */
package com.ixlefen.merge.stickermixer.funny.ui.mirelor

import android.media.MediaPlayer
import android.view.LayoutInflater
import app.ads.InjectedActivity
import app.ads.NativeAdBinder
import app.config.AdConfig
import app.data.EmojiWordSend
import app.mirelor.MireLorClickListener
import app.preference.PreferenceHelper
import app.util.decodeEmoji
import app.util.hideView
import com.ixlefen.merge.stickermixer.funny.R
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import databinding.ActivityMireLorBinding

/**
 * The word game's result. The "number" extra is the outcome (1 correct, 2 wrong, 0 time out),
 * "data" the level's answer pair and word. A correct answer moves the word level on; after the
 * last level the congratulations show and the level starts again from 1. Next returns to the
 * word game (which starts the stored level), home opens the home screen.
 */
class MireLorActivity : InjectedActivity<ActivityMireLorBinding>(11) {

    /**
     * lateinit: this must be set before setupViews runs, otherwise reading it throws.
     */
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Stays null when sound is off, which the null-safe release in onDestroy allows for.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMireLorBinding {
        return ActivityMireLorBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The "data" extra must be present and be an EmojiWordSend, otherwise this cast throws.
        val wordSend = intent.getSerializableExtra("data") as EmojiWordSend
        // The level is read before the update below, so the label shows the level that was just
        // played.
        val level = preferenceHelper.getLevel()
        binding.tvNameEmoji.text = wordSend.name
        binding.tvLeft.text = decodeEmoji(wordSend.left)
        binding.tvRight.text = decodeEmoji(wordSend.right)
        binding.tvLevel.text = getString(R.string.string_level, level)
        // A missing "number" extra defaults to 0, and any value other than 1 or 2 also falls to
        // the time-out branch.
        when (intent.getIntExtra("number", 0)) {
            1 -> {
                binding.lottieAnimationView.setAnimation("animation5.json")
                binding.tvResult.setTextColor(getColor(R.color.games_correct))
                val next = level + 1
                // A next level exists when a string resource named key_word_left_<next> exists,
                // since getIdentifier returns 0 when there is none. For example, at level 12 with
                // no key_word_left_13, the congratulations show and 1 is stored.
                val hasNext = resources.getIdentifier("key_word_left_$next", "string", packageName) != 0
                if (hasNext) {
                    binding.tvResult.text = getString(R.string.games_correct)
                    binding.tvNext.text = getString(R.string.games_next)
                } else {
                    binding.tvResult.text = getString(R.string.games_congratulations)
                    binding.tvNext.text = getString(R.string.string_play_again)
                }
                // Only a correct answer writes the level, so a wrong answer or time-out replays
                // the same level; commit writes synchronously, so the word game opened by Next
                // reads the new value.
                preferenceHelper.sharedPrefs.edit()
                    .putInt(PreferenceHelper.KEY_LEVEL_WORD, if (hasNext) next else 1).commit()
                playSound(R.raw.sound_2)
            }
            2 -> {
                binding.lottieAnimationView.setAnimation("animation2.json")
                binding.tvResult.text = getString(R.string.games_wrong)
                binding.tvResult.setTextColor(getColor(R.color.games_wrong))
                binding.tvNext.text = getString(R.string.string_try_again)
                playSound(R.raw.sound_false)
            }
            else -> {
                binding.lottieAnimationView.setAnimation("animation2.json")
                binding.tvResult.text = getString(R.string.games_time_out)
                binding.tvResult.setTextColor(getColor(R.color.games_wrong))
                binding.tvNext.text = getString(R.string.string_try_again)
                playSound(R.raw.sound_false)
            }
        }
        // The listener's kind picks its action: 0 for the home button, 1 for Next.
        binding.btnHome.setOnClickListener(MireLorClickListener(this, 0))
        binding.ctrNext.setOnClickListener(MireLorClickListener(this, 1))

        // The ad loads only when both conditions hold, into NativeAdBinder kind 6 with the
        // native_all unit; otherwise the slot is emptied and hidden so that no blank space
        // remains.
        if (AdConfig.resultAdEnabled && u_2.f(this).c()) {
            l_2.i().q(this, NativeAdBinder(this, 6), getString(R.string.native_all))
        } else {
            binding.frAds.removeAllViews()
            binding.frAds.hideView()
        }
    }

    /** Plays a sound once, only while sound is on. */
    private fun playSound(sound: Int) {
        if (preferenceHelper.isSoundEnabled()) {
            // A new player is created on each call; setupViews plays at most one sound, so only
            // that player is kept.
            mediaPlayer = MediaPlayer.create(this, sound)
            mediaPlayer?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release comes after super.onDestroy, and the null-safe call skips it when no sound
        // played.
        mediaPlayer?.release()
    }
}
