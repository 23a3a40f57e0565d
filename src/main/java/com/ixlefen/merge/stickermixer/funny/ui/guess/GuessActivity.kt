/*
 * Runs one timed guessing round. The level's two emoji names and an image URL come from string
 * resources named after preferenceHelper.currentLevel, and the player fills a left and a right
 * slot by tapping emoji. setupContent fills or hides the ad slot, calls resetGame and then wires
 * five buttons. Round state lives in public fields that GuessCountdownTimer and the listener
 * classes receive through this. onPause stops the timer and the sound, and onResume restarts both.
 */
package com.ixlefen.merge.stickermixer.funny.ui.guess

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.callback.ResultCallback
import androidx.core.content.ContextCompat
import app.ads.InjectedActivity
import app.ads.NativeAdBinder
import com.bumptech.glide.Glide
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.resultguess.ResultGuessActivity
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiRandomViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import common.AdConfig
import data.EmojiWordSend
import databinding.ActivityGuessBinding
import app.media.EmojiAdapter
import app.media.FunctionObserver
import app.media.GuessButtonListener
import guess.GuessCountdownTimer
import app.media.MediaCompletionListener
import listener.OnEmojiClickListener
import model.EmojiItem
import observer.ObserverFunction
import prefs.PreferenceHelper
import util.decodeEmojiString
import util.hide

class GuessActivity : InjectedActivity<ActivityGuessBinding>(3), OnEmojiClickListener {

    lateinit var preferenceHelper: PreferenceHelper
    var mediaPlayer: MediaPlayer? = null

    companion object {
        const val DEFAULT_STATE = 0

        @SuppressLint("DefaultLocale")
        fun updateTimer(activity: GuessActivity) {
            val totalSeconds = activity.timeLeft / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            val timeString = String.format("%02d:%02d", minutes, seconds)
            activity.binding().tvTime.text = timeString
            if (timeString == "00:09") {
                activity.binding().tvTime.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF4545
                    )
                )
            }
        }
    }

    /**
     * 1 sends the next tapped emoji to the left slot, and 2 sends it to the right slot.
     */
    var selectedSide: Int = 1
    /**
     * Stays DEFAULT_STATE until both slots show text, when onEmojiClicked sets it to 2; only
     * resetGame sets it back.
     */
    var pairState: Int = DEFAULT_STATE
    var countdownTimer: CountDownTimer? = null

    var emojiUrl = ""

    var leftEmoji = ""
    var rightEmoji = ""

    var leftChoice = ""
    var rightChoice = ""


    val emojiRandomViewModel: EmojiRandomViewModel by viewModels()
    var emojiList: ArrayList<EmojiItem> = arrayListOf()

    /**
     * 36 seconds in milliseconds, the length of each round.
     */
    private val TIME_DEFAULT: Long = 36L * 1000

    /**
     * onResume restarts the timer from whatever value this holds, not from TIME_DEFAULT.
     */
    var timeLeft: Long = TIME_DEFAULT

    /**
     * While true, onResume does not restart the timer.
     */
    var hasStarted = false

    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(this, 6)
    )

    /**
     * Returns the round to its start: left slot active, both slots empty, Done dimmed, level
     * strings and image reloaded, and a full-length timer.
     */
    fun resetGame() {

        binding().ctrLeft.background =
            ContextCompat.getDrawable(this,R.drawable.ic_circule_selected)
        binding().ctrRight.background =
            ContextCompat.getDrawable(this,R.drawable.ic_circule_unselected)
        binding().tvLeft.text = ""
        binding().tvRight.text = ""
        leftChoice = ""
        rightChoice = ""
        selectedSide = 1
        pairState = DEFAULT_STATE
        binding().btnDone.background =
            ContextCompat.getDrawable(this,R.drawable.bg_btn_merge_1)
        binding().tvMerge.setTextColor(getColor(R.color.color_7E7E7E))

        binding().tvLevel.text = getString(R.string.string_level, preferenceHelper.currentLevel)


        emojiList = arrayListOf()

        // The three names differ in prefix and must match existing string resources exactly.
        // getIdentifier returns 0 for a missing name and getString(0) then throws, so every level
        // needs all three strings.
        val keyLeft = "key_guess_left_${preferenceHelper.currentLevel}"
        val keyRight = "key_gess_right_${preferenceHelper.currentLevel}"
        val keyEmoji = "url_guess_${preferenceHelper.currentLevel}"
        val left = this.resources.getIdentifier(keyLeft, "string", packageName)
        val right = this.resources.getIdentifier(keyRight, "string", packageName)
        val emoji = this.resources.getIdentifier(keyEmoji, "string", packageName)

        leftEmoji = resources.getString(left)
        rightEmoji = resources.getString(right)
        emojiUrl = resources.getString(emoji)
        Log.e("TAG", "nameEmoji: $emojiUrl", )
        Glide.with(this)
            .load(emojiUrl)
            .into(binding().tvEmoji)
        emojiList.add(EmojiItem(leftEmoji))
        emojiList.add(EmojiItem(rightEmoji))
        emojiRandomViewModel.emojiResponse.observe(this, FunctionObserver(0, ObserverFunction(this, 1)))


        timeLeft = TIME_DEFAULT
        // Cancelling the old timer first keeps two timers from ticking at once after a reset.
        countdownTimer?.cancel()
        // Undoes the red colour that updateTimer may have set near the end of the last round.
        binding().tvTime.setTextColor(ContextCompat.getColor(this, R.color.white))
        countdownTimer =
            GuessCountdownTimer(this, timeLeft, 0).start()
    }

    /**
     * number travels as an int extra, and the correct pair plus the image URL travel as "data".
     * The answer comes back through resultLauncher's ResultCallback.
     */
    fun openResultScreen(number: Int) {
        val intent = Intent(this, ResultGuessActivity::class.java)
        intent.putExtra("number", number)
        intent.putExtra("data", EmojiWordSend(leftEmoji, rightEmoji, emojiUrl))
        resultLauncher.launch(intent)
    }

    var adSlot: EmojiAdapter? = null

    /**
     * Fills the active slot and moves focus only when the other slot is still empty. With left
     * active, tapping A fills left and moves focus right. Tapping B then fills right, and because
     * left is filled, focus stays right, so later taps replace B.
     */
    override fun onEmojiClicked(emojiRandom: EmojiItem) {
        if (selectedSide == 1) {
            leftChoice = emojiRandom.name
            binding().tvLeft.setText(decodeEmojiString(leftChoice))
            if (rightChoice.isEmpty()) {
                selectedSide = 2
                binding().ctrLeft.background =
                    ContextCompat.getDrawable(this,R.drawable.ic_circule_unselected)
                binding().ctrRight.background =
                    ContextCompat.getDrawable(this,R.drawable.ic_circule_selected)
            }
        } else {
            rightChoice = emojiRandom.name
            binding().tvRight.setText(decodeEmojiString(rightChoice))
            if (leftChoice.isEmpty()) {
                selectedSide = 1
                binding().ctrLeft.background =
                    ContextCompat.getDrawable(this,R.drawable.ic_circule_selected)
                binding().ctrRight.background =
                    ContextCompat.getDrawable(this,R.drawable.ic_circule_unselected)
            }
        }
        // Checks the displayed texts, not leftChoice and rightChoice. Once both show something,
        // the pair counts as complete and Done is highlighted.
        if ((binding().tvLeft.text.isNotEmpty()) && (binding().tvRight.text.isNotEmpty())) {
            pairState = 2
            binding().btnDone.background =
                ContextCompat.getDrawable(this,R.drawable.bg_btn_merge_2)
            binding().tvMerge.setTextColor(getColor(R.color.white))
        }
    }

    override fun onPause() {
        super.onPause()
        // The released player is not set to null; onResume creates a new one when sound is
        // enabled.
        mediaPlayer?.let {
            it.release()
        }
        // The timer stops on pause, and onResume starts it again from the time left.
        countdownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Not while the pause dialog (whose dismiss resumes it) or the stop dialog holds the clock.
        if (!hasStarted && supportFragmentManager.findFragmentByTag("AlertStopGuessDialog") == null) {
            countdownTimer?.cancel()
            countdownTimer = GuessCountdownTimer(this, timeLeft, 0).start()
        }
        if (preferenceHelper.soundEnabled) {
            mediaPlayer = MediaPlayer.create(this, R.raw.sound_play_game)
            mediaPlayer?.start()
            mediaPlayer?.setOnCompletionListener(MediaCompletionListener(this, 0))
        }
    }

    override fun initViewBinding(layoutInflater: LayoutInflater): ActivityGuessBinding {
        return ActivityGuessBinding.inflate(layoutInflater)
    }

    override fun setupContent() {
        // Uses the same ad logic as GameActivity, but with the Guess flags, the native_all ad unit
        // string and binder index 3.
        if (AdConfig.nativeGuessEnabled && u_2.f(this).c()) {
            AdConfig.nativeGuessAd?.let {
                val adView = if (l_2.i().n()) {
                    LayoutInflater.from(this)
                        .inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                } else {
                    LayoutInflater.from(this)
                        .inflate(R.layout.native_admod_home, null) as NativeAdView
                }
                binding().frNativeAds.removeAllViews()
                binding().frNativeAds.addView(adView)
                l_2.i().r(it, adView)
            } ?: run {

                l_2.i().q(
                    this,
                    NativeAdBinder(this, 3),
                    getString(R.string.native_all)
                )
            }
        } else {
            binding().frNativeAds.removeAllViews()
            binding().frNativeAds.hide()
        }


        // resetGame runs before the listeners are attached, so the slots, strings and timer are
        // set before any tap arrives.
        resetGame()

        // The index tells GuessButtonListener which view it serves: 0 pause, 1 back, 2 right slot,
        // 3 left slot, 4 Done.
        binding().btnPause.setOnClickListener(GuessButtonListener(this, 0))
        binding().btnBack.setOnClickListener(GuessButtonListener(this, 1))
        binding().ctrRight.setOnClickListener(GuessButtonListener(this, 2))
        binding().ctrLeft.setOnClickListener(GuessButtonListener(this, 3))
        binding().btnDone.setOnClickListener(GuessButtonListener(this, 4))
    }
}
