/*
 * Shows the outcome screen of an emoji guessing round, picking one of four panels from the integer
 * extra "number": 1 correct, 2 incorrect, 3 time out, anything else congratulations. The chosen
 * branch sets the Lottie asset, level text and sound, and the correct and congratulations branches
 * advance or reset the "number_level_guess" counter in shared preferences. After the branch,
 * setupViews marks labels selected, attaches the home and next listeners and fills or empties the
 * native ad container. Sounds play through a MediaPlayer field that onDestroy releases, and
 * inflateBinding builds the view binding by hand, throwing on any missing child.
 */
package com.ixlefen.merge.stickermixer.funny.ui.resultguess

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.InjectedActivity
import app.ads.NativeAdBinder
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ixlefen.merge.stickermixer.funny.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityResultGuessBinding
import javax.inject.Inject
import model.EmojiWordSend
import prefs.PreferenceHelper
import resultui.ResultClickListener
import app.util.AppUtils

@AndroidEntryPoint
class ResultGuessActivity : InjectedActivity<ActivityResultGuessBinding>(9) {
    /**
     * Reassigned on each play; it stays uninitialized when sound is disabled, which is why
     * onDestroy checks isInitialized.
     */
    lateinit var mediaPlayer: MediaPlayer

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Plays sound_2 only when preferenceHelper.isSoundEnabled; each call creates a new player
     * through MediaPlayer.create and overwrites the field.
     */
    fun playCorrectSound() {
        if (preferenceHelper.isSoundEnabled) {
            mediaPlayer = MediaPlayer.create(this, R.raw.sound_2)
            mediaPlayer.start()
        }
    }

    /**
     * Same as playCorrectSound but with sound_false; used by the incorrect and time-out branches.
     */
    fun playWrongSound() {
        if (preferenceHelper.isSoundEnabled) {
            mediaPlayer = MediaPlayer.create(this, R.raw.sound_false)
            mediaPlayer.start()

        }

    }

    override fun setupViews() {
        // A missing extra defaults to 1, so the screen falls back to the correct-answer panel;
        // values outside 1 to 3, e.g. 0 or 4, reach the congratulations branch.
        when (intent.getIntExtra("number", 1)) {
            1 -> {
                AppUtils.showView(binding.ctrCorrect)
                AppUtils.hideView(binding.ctrIncorrect)
                AppUtils.hideView(binding.ctrTimeOut)
                AppUtils.hideView(binding.ctrCongrats)
                binding.lottieAnimationView.setAnimation("animation5.json")
                // Branches 1 to 3 need a serializable EmojiWordSend under "data"; the non-null
                // cast throws if it is absent. Its left and right strings pass through
                // AppUtils.decodeEmojiString before display, and imageUrl is loaded by Glide into
                // tvEmoji.
                val wordSend = intent.getSerializableExtra("data") as EmojiWordSend
                binding.tvLeft.text = AppUtils.decodeEmojiString(wordSend.left)
                binding.tvRight.text = AppUtils.decodeEmojiString(wordSend.right)
                Glide.with(this).load(wordSend.imageUrl)
                    .into(binding.tvEmoji)
                // string_level is formatted with the stored currentLevel; this branch does not
                // change currentLevel itself.
                binding.tvLevel.text = getString(R.string.string_level,preferenceHelper.currentLevel)
                // Advances the counter with a synchronous commit: an absent value defaults to 1
                // and is stored as 2, a stored 5 becomes 6. No other branch increments it.
                var number = preferenceHelper.sharedPrefs.getInt("number_level_guess",1)
                number++
                preferenceHelper.sharedPrefs.edit().putInt("number_level_guess",number).commit()
                playCorrectSound()
            }

            2 -> {
                AppUtils.hideView(binding.ctrCorrect)
                AppUtils.showView(binding.ctrIncorrect)
                AppUtils.hideView(binding.ctrTimeOut)
                AppUtils.hideView(binding.ctrCongrats)
                binding.lottieAnimationView.setAnimation("animation2.json")
                // Unlike branch 1, only the image is taken from the data; tvLeft and tvRight keep
                // their inflated text.
                val wordSend = intent.getSerializableExtra("data") as EmojiWordSend
                Glide.with(this).load(wordSend.imageUrl)
                    .into(binding.tvEmoji)
                binding.tvNext.text = getString(R.string.string_try_again)
                binding.tvLevel2.text = getString(R.string.string_level,preferenceHelper.currentLevel)
                playWrongSound()
            }

            3 -> {
                AppUtils.hideView(binding.ctrCorrect)
                AppUtils.hideView(binding.ctrIncorrect)
                AppUtils.showView(binding.ctrTimeOut)
                AppUtils.hideView(binding.ctrCongrats)
                // Time out shares animation2.json and the try_again label with the incorrect
                // branch but shows ctrTimeOut and writes its level into tvLevel3.
                binding.lottieAnimationView.setAnimation("animation2.json")
                binding.tvNext.text = getString(R.string.string_try_again)
                val wordSend = intent.getSerializableExtra("data") as EmojiWordSend
                Glide.with(this).load(wordSend.imageUrl)
                    .into(binding.tvEmoji)
                binding.tvNext.text = getString(R.string.string_try_again)
                binding.tvLevel3.text = getString(R.string.string_level,preferenceHelper.currentLevel)
                playWrongSound()
            }
            else -> {
                // The congratulations branch hides the whole ctrSum group instead of the three
                // result panels, needs no "data" extra, and resets number_level_guess to 1 so the
                // count starts again.
                AppUtils.hideView(binding.ctrSum)
                AppUtils.showView(binding.ctrCongrats)
                binding.lottieAnimationView.setAnimation("animation3.json")
                binding.tvNext.text = getString(R.string.string_play_again)
                preferenceHelper.sharedPrefs.edit().putInt("number_level_guess",1).commit()
                playCorrectSound()
            }
        }
        // Marks each label selected, which a TextView needs for marquee scrolling when its layout
        // uses that ellipsize mode.
        binding.tvComplete.isSelected = true
        binding.tvComplete2.isSelected = true
        binding.tvComplete3.isSelected = true
        binding.tvLevel.isSelected = true
        binding.tvLevel2.isSelected = true
        binding.tvLevel3.isSelected = true
        binding.tvNext.isSelected = true
        // Both listeners share one class and differ only by index, 0 for the home button and 1 for
        // the next row.
        binding.btnHome.setOnClickListener(ResultClickListener(this,0))
        binding.ctrNext.setOnClickListener(ResultClickListener(this,1))
        // With the ad flag and u_2.f(this).c() both true, a cached AdConfig.nativeAd goes into a
        // freshly inflated NativeAdView whose layout depends on l_2.i().n(); it replaces whatever
        // frNativeAds held before l_2.i().r is called. Without a cached ad, l_2.i().q is called
        // with a NativeAdBinder and the native_all string.
        if (AdConfig.resultAdEnabled && u_2.f(this).c()) {
            val nativeAd = AdConfig.nativeAd
            if (nativeAd != null) {
                val adView: NativeAdView = if (l_2.i().n()) {
                    LayoutInflater.from(this).inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                } else {
                    LayoutInflater.from(this).inflate(R.layout.native_admod_home, null) as NativeAdView
                }
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adView)
                l_2.i().r(nativeAd, adView)
            } else {
                l_2.i().q(this, NativeAdBinder(this, 4),
                    getString(R.string.native_all))
            }
        } else {
            binding.frNativeAds.removeAllViews()
        }
    }

    /**
     * Releases the player the field currently holds, and is skipped when no sound ever created
     * one.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityResultGuessBinding {
        val view = layoutInflater.inflate(R.layout.activity_result_guess, null, false)
        // id tracks the lookup in progress, so a null result exits run and the exception reports
        // that view's resource name; e.g. if ctr_24 is missing, the message names ctr_24.
        // Discarded lookups still make a view mandatory, and only the kept views go into the
        // binding.
        var id = R.id.btn_home
        run {
            val btnHome = AdConfig.findChildViewById(R.id.btn_home, view) as ImageView? ?: return@run
            id = R.id.ctr_1
            AdConfig.findChildViewById(R.id.ctr_1, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_13
            AdConfig.findChildViewById(R.id.ctr_13, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_14
            AdConfig.findChildViewById(R.id.ctr_14, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_2
            AdConfig.findChildViewById(R.id.ctr_2, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_24
            AdConfig.findChildViewById(R.id.ctr_24, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_3
            AdConfig.findChildViewById(R.id.ctr_3, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_32
            AdConfig.findChildViewById(R.id.ctr_32, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_33
            AdConfig.findChildViewById(R.id.ctr_33, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_34
            AdConfig.findChildViewById(R.id.ctr_34, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_congrats
            val ctrCongrats = AdConfig.findChildViewById(R.id.ctr_congrats, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_correct
            val ctrCorrect = AdConfig.findChildViewById(R.id.ctr_correct, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_emoji
            AdConfig.findChildViewById(R.id.ctr_emoji, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_incorrect
            val ctrIncorrect = AdConfig.findChildViewById(R.id.ctr_incorrect, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_next
            val ctrNext = AdConfig.findChildViewById(R.id.ctr_next, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_sum
            val ctrSum = AdConfig.findChildViewById(R.id.ctr_sum, view) as ConstraintLayout? ?: return@run
            id = R.id.ctr_time_out
            val ctrTimeOut = AdConfig.findChildViewById(R.id.ctr_time_out, view) as ConstraintLayout? ?: return@run
            id = R.id.fr_native_ads
            val frNativeAds = AdConfig.findChildViewById(R.id.fr_native_ads, view) as FrameLayout? ?: return@run
            id = R.id.lottieAnimationView
            val lottieAnimationView = AdConfig.findChildViewById(R.id.lottieAnimationView, view) as LottieAnimationView? ?: return@run
            id = R.id.lottieAnimationView4
            AdConfig.findChildViewById(R.id.lottieAnimationView4, view) as LottieAnimationView? ?: return@run
            id = R.id.rl_13
            AdConfig.findChildViewById(R.id.rl_13, view) as LinearLayoutCompat? ?: return@run
            id = R.id.rl_native
            AdConfig.findChildViewById(R.id.rl_native, view) as RelativeLayout? ?: return@run
            id = R.id.tv_complete
            val tvComplete = AdConfig.findChildViewById(R.id.tv_complete, view) as TextView? ?: return@run
            id = R.id.tv_complete_2
            val tvComplete2 = AdConfig.findChildViewById(R.id.tv_complete_2, view) as TextView? ?: return@run
            id = R.id.tv_complete_3
            val tvComplete3 = AdConfig.findChildViewById(R.id.tv_complete_3, view) as TextView? ?: return@run
            id = R.id.tv_complete_4
            AdConfig.findChildViewById(R.id.tv_complete_4, view) as TextView? ?: return@run
            id = R.id.tv_emoji
            val tvEmoji = AdConfig.findChildViewById(R.id.tv_emoji, view) as ImageView? ?: return@run
            id = R.id.tv_left
            val tvLeft = AdConfig.findChildViewById(R.id.tv_left, view) as TextView? ?: return@run
            id = R.id.tv_level
            val tvLevel = AdConfig.findChildViewById(R.id.tv_level, view) as TextView? ?: return@run
            id = R.id.tv_level_2
            val tvLevel2 = AdConfig.findChildViewById(R.id.tv_level_2, view) as TextView? ?: return@run
            id = R.id.tv_level_3
            val tvLevel3 = AdConfig.findChildViewById(R.id.tv_level_3, view) as TextView? ?: return@run
            id = R.id.tv_next
            val tvNext = AdConfig.findChildViewById(R.id.tv_next, view) as TextView? ?: return@run
            id = R.id.tv_right
            val tvRight = AdConfig.findChildViewById(R.id.tv_right, view) as TextView? ?: return@run
            // The argument order must match the ActivityResultGuessBinding constructor; the root
            // is cast to ConstraintLayout, so the layout's root must be one.
            return ActivityResultGuessBinding(
                view as ConstraintLayout, btnHome,
                ctrCongrats, ctrCorrect, ctrIncorrect, ctrNext,
                ctrSum, ctrTimeOut, frNativeAds, lottieAnimationView, tvComplete,
                tvComplete2, tvComplete3, tvEmoji, tvLeft, tvLevel,
                tvLevel2, tvLevel3, tvNext, tvRight
            )
        }
        // a required child view was not found in the inflated layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object
}
