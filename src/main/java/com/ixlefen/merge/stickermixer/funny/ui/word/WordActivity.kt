/*
 * Runs a timed matching round. The screen shows a name loaded for the current level, and the
 * player fills a left and a right slot from an emoji list to match the two words stored for that
 * level. resetGame loads the words, clears the slots and starts a 36-second clock. onEmojiSelected
 * fills the slots and, once both show text, arms the Done button; a Done tap then, or the clock
 * running out, sends an outcome code and the three words to MireLorActivity, whose return starts a
 * fresh round. The lifecycle callbacks and the stop dialog pause and restart the clock and the
 * looping background sound.
 */
package com.ixlefen.merge.stickermixer.funny.ui.word

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ads.InjectedActivity
import app.ads.NativeAdCallback
import app.binding.WordBinding
import app.config.AdConfig
import app.data.EmojiWordSend
import app.listener.OnEmojiClickListener
import app.media.EmojiAdapter
import app.media.FunctionObserver
import app.media.GameCountdownTimer
import app.model.EmojiItem
import app.prefs.PreferenceHelper
import app.util.decodeEmojiString
import app.util.hide
import observer.ObserverFunction

import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.mirelor.MireLorActivity
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiRandomViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2

import javax.inject.Inject

class WordActivity : InjectedActivity<WordBinding>(14), OnEmojiClickListener {
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    var mediaPlayer: MediaPlayer? = null
    var countdownTimer: CountDownTimer? = null
    var helper: EmojiAdapter? = null
    var isSoundEnabled = false
    /**
     * Done-button state: resetGame sets 0, which greys the button, and onEmojiSelected sets 2,
     * which lets Done end the round. A Done tap at 1 only restyles the button as active without
     * ending anything.
     */
    private var stage: Int = 0
    private val viewModel by viewModels<EmojiRandomViewModel>()

    /**
     * Milliseconds left in the round, so 36000 is 36 seconds. Each tick writes it, and onResume
     * reads it to start the clock again from the point where onPause stopped it.
     */
    var timeLeftMillis: Long = 36000
    /**
     * The target pair and the round's name, all read in resetGame from string resources keyed by
     * the current level.
     */
    var leftWord = ""
    var rightWord = ""
    var nameWord = ""
    /**
     * Raw emoji strings the player picked; the slot text views show their decoded form.
     */
    var leftInput = ""
    var rightInput = ""
    /**
     * 1 sends the next emoji to the left slot, 2 to the right; every writer also swaps the two
     * slot backgrounds to match.
     */
    private var selectedSide = 1

    var items = arrayListOf<EmojiItem>()

    // Binds the views of activity_word; fails with the id of the first missing view.
    override fun inflateBinding(inflater: LayoutInflater): WordBinding {
        val view: View = inflater.inflate(R.layout.activity_word, null, false)
        // missingId is set to each id just before that id is looked up. When a lookup yields null,
        // return@run leaves the block, and the throw below reports the view that was not found.
        var missingId = R.id.btn_back
        run {
            val btnBack = AdConfig.findChildView(R.id.btn_back, view) as ConstraintLayout? ?: return@run
            missingId = R.id.btn_done
            val btnDone = AdConfig.findChildView(R.id.btn_done, view) as ConstraintLayout? ?: return@run
            missingId = R.id.btn_pause
            val btnPause = AdConfig.findChildView(R.id.btn_pause, view) as ConstraintLayout? ?: return@run
            missingId = R.id.ctr_2
            // Views like this one are only checked to be present and are not passed to
            // WordBinding.
            AdConfig.findChildView(R.id.ctr_2, view) as ConstraintLayout? ?: return@run
            missingId = R.id.ctr_left
            val ctrLeft = AdConfig.findChildView(R.id.ctr_left, view) as ConstraintLayout? ?: return@run
            missingId = R.id.ctr_right
            val ctrRight = AdConfig.findChildView(R.id.ctr_right, view) as ConstraintLayout? ?: return@run
            missingId = R.id.fr_native_ads
            val frNativeAds = AdConfig.findChildView(R.id.fr_native_ads, view) as FrameLayout? ?: return@run
            missingId = R.id.ll_1
            AdConfig.findChildView(R.id.ll_1, view) as LinearLayoutCompat? ?: return@run
            missingId = R.id.ll_language_setting
            AdConfig.findChildView(R.id.ll_language_setting, view) as ConstraintLayout? ?: return@run
            missingId = R.id.rcv_emoji
            val rcvEmoji = AdConfig.findChildView(R.id.rcv_emoji, view) as RecyclerView? ?: return@run
            missingId = R.id.rl_1
            AdConfig.findChildView(R.id.rl_1, view) as ConstraintLayout? ?: return@run
            missingId = R.id.rl_native
            AdConfig.findChildView(R.id.rl_native, view) as RelativeLayout? ?: return@run
            missingId = R.id.toolbar
            AdConfig.findChildView(R.id.toolbar, view) as RelativeLayout? ?: return@run
            missingId = R.id.tv_left
            val tvLeft = AdConfig.findChildView(R.id.tv_left, view) as TextView? ?: return@run
            missingId = R.id.tv_level
            val tvLevel = AdConfig.findChildView(R.id.tv_level, view) as TextView? ?: return@run
            missingId = R.id.tv_merge
            val tvMerge = AdConfig.findChildView(R.id.tv_merge, view) as TextView? ?: return@run
            missingId = R.id.tv_name_emoji
            val tvNameEmoji = AdConfig.findChildView(R.id.tv_name_emoji, view) as TextView? ?: return@run
            missingId = R.id.tv_right
            val tvRight = AdConfig.findChildView(R.id.tv_right, view) as TextView? ?: return@run
            missingId = R.id.tv_time
            val tvTime = AdConfig.findChildView(R.id.tv_time, view) as TextView? ?: return@run
            // The inflated root must be a ConstraintLayout, or this cast throws instead of the
            // missing-view error.
            return WordBinding(
                view as ConstraintLayout,
                btnBack, btnDone, btnPause, ctrLeft,
                ctrRight, frNativeAds, rcvEmoji, tvLeft, tvLevel,
                tvMerge, tvNameEmoji, tvRight, tvTime
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // The ad frame is filled only when both checks pass; otherwise it is emptied and hidden.
        if(AdConfig.isShowNativeAd && u_2.f(this).c()){
            val ad: NativeAd? = AdConfig.nativeAd
            if(ad!=null){
                val inflater = if(l_2.i().n()){
                    LayoutInflater.from(this).inflate(R.layout.native_admod_small_new_2, null)
                } else {
                    LayoutInflater.from(this).inflate(R.layout.native_admod_home, null)
                }
                // Both candidate layouts need a NativeAdView as their root for this cast to
                // succeed.
                val adView = inflater as NativeAdView
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(inflater)
                l_2.i().r(ad,adView)
            } else{
                // With no cached ad, a load is requested with the native_all string instead of
                // showing anything now.
                l_2.i().q(
                    this@WordActivity,
                    NativeAdCallback(this, 7),
                    getString(R.string.native_all))
            }
        } else{
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.hide()
        }
        // resetGame runs before the listeners are set, so the first round's clock is already
        // running when the screen appears.
        resetGame()
        binding.btnPause.setOnClickListener {
            showAlertDialog()
        }
        binding.btnBack.setOnClickListener {
            showAlertDialog()
        }
        // Tapping a slot chooses which side receives the next emoji without clearing what it
        // already shows.
        binding.ctrRight.setOnClickListener {
            selectedSide = 2
            binding.ctrLeft.background =
                ContextCompat.getDrawable(this, R.drawable.ic_circule_unselected)
            binding.ctrRight.background =
                ContextCompat.getDrawable(this, R.drawable.ic_circule_selected)
        }
        binding.ctrLeft.setOnClickListener {
            selectedSide = 1
            binding.ctrLeft.background =
                ContextCompat.getDrawable(this, R.drawable.ic_circule_selected)
            binding.ctrRight.background =
                ContextCompat.getDrawable(this, R.drawable.ic_circule_unselected)
        }
        binding.btnDone.setOnClickListener {
            if(stage == 0){
                binding.btnDone.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_btn_merge_1)
                binding.tvMerge.setTextColor(getColor(R.color.color_7E7E7E))
            } else if(stage == 1){
                binding.btnDone.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_btn_merge_2)
                binding.tvMerge.setTextColor(getColor(R.color.white))
            } else{
                // A full pair ends the round: right in either order is correct (1), else wrong (2).
                countdownTimer?.cancel()
                // With target words A and B, the picks B and A give {B, A} == {A, B}, so the
                // outcome is 1. Because sets drop repeats, picking A twice against A and B fails,
                // while the pick A, A would match a level whose two words are both A.
                openResultScreen(if (setOf(leftInput, rightInput) == setOf(leftWord, rightWord)) 1 else 2)
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun resetGame(){
        binding.ctrLeft.background =
            ContextCompat.getDrawable(this, R.drawable.ic_circule_selected)
        binding.ctrRight.background =
            ContextCompat.getDrawable(this, R.drawable.ic_circule_unselected)
        binding.tvLeft.text = ""
        binding.tvRight.text = ""
        rightInput = ""
        leftInput = ""
        selectedSide = 1
        stage = 0
        binding.btnDone.background =
            ContextCompat.getDrawable(this, R.drawable.bg_btn_merge_1)
        binding.tvMerge.setTextColor(getColor(R.color.color_7E7E7E))
        // The level is read from preferences on every reset, so a level stored while the result
        // screen was open is picked up here.
        binding.tvLevel.text = getString(R.string.string_level,preferenceHelper.getLevel())
        items = arrayListOf()
        val leftKey=  "key_word_left_${preferenceHelper.getLevel()}"
        val rightKey=  "key_word_right_${preferenceHelper.getLevel()}"
        val nameKey=  "name_word_${preferenceHelper.getLevel()}"
        // Each level needs all three string resources. getIdentifier returns 0 for a missing name,
        // and getString then throws.
        val leftWordId = resources.getIdentifier(
            leftKey, "string", packageName
        )
        val rightWordId = resources.getIdentifier(
            rightKey, "string", packageName
        )
        val nameWordId = resources.getIdentifier(
            nameKey, "string", packageName
        )

        leftWord = resources.getString(leftWordId)
        rightWord = resources.getString(rightWordId)
        nameWord = resources.getString(nameWordId)
        binding.tvNameEmoji.text = nameWord
        // items holds the two target words as EmojiItem entries and is rebuilt on every reset.
        items.add(EmojiItem(leftWord))
        items.add(EmojiItem(rightWord))
        viewModel.emojiList.observe(this, FunctionObserver(0, ObserverFunction(this, 2)))

        //set time
        timeLeftMillis=36000
        // The previous round's clock is cancelled first so that two clocks never write
        // timeLeftMillis at the same time.
        countdownTimer?.cancel()
        binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.white))
        // The 1 ms interval asks for ticks as often as the timer can deliver them, so the display
        // is reformatted on each one.
        countdownTimer = object : CountDownTimer(timeLeftMillis, 1)
        {
            override fun onTick(millisUntilFinished: Long) {
                timeLeftMillis = millisUntilFinished
                updateTimer()
            }

            override fun onFinish() {
                timeLeftMillis = 0
                updateTimer()
                // Running out of time reports outcome 0.
                openResultScreen(0)
            }
        }.start()
    }

    fun updateTimer() {

        // At 36000 ms this gives 0 minutes and 36 seconds, shown as 00:36. At 9999 ms the seconds
        // truncate to 9, giving 00:09.
        val minutes = timeLeftMillis / 60000
        val seconds = (timeLeftMillis / 1000) % 60
        val timeLeftFormatted = String.format("%02d:%02d", minutes, seconds)
        binding.tvTime.text = timeLeftFormatted
        // The red color is set once the display reaches 00:09 and stays until resetGame turns it
        // white again.
        if(timeLeftFormatted=="00:09"){
            binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.color_FF4545))
        }
    }

    private fun showAlertDialog() {
        // The clock stops while the dialog is open. Its level callback starts a new round with a
        // full clock, and its finish callback closes the screen. onResume looks for the same tag
        // so that it does not restart the clock under the dialog.
        countdownTimer?.cancel()
        AlertStopWordDialog(level = {
            resetGame()
        }, finish = {
            finish()
        }).show(supportFragmentManager, "AlertStopMergeDialog")
    }

    /**
     * number is 0 for timeout, 1 for a right pair and 2 for a wrong pair. The three words go along
     * so the result screen can show the expected answer.
     */
    fun openResultScreen(number: Int) {
        resultLauncher.launch(Intent(this, MireLorActivity::class.java).apply {
            putExtra("number",number)
            putExtra("data", EmojiWordSend(leftWord,rightWord,nameWord))
        })
    }


    /**
     * The launcher is registered as a property initializer, before the activity starts, as
     * registerForActivityResult requires. The result code and data are ignored, so any return
     * starts a new round.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        resetGame()
    }

    companion object{
        const val ZERO = 0
    }

    override fun onEmojiSelected(emojiRandom: EmojiItem) {
        Log.d("ttn",emojiRandom.emoji)
        if(selectedSide == 1){
            leftInput = emojiRandom.emoji
            binding.tvLeft.text = emojiRandom.emoji.decodeEmojiString()
            // The selection moves to the other slot only while that slot is empty. Once both are
            // filled, the selection stays put and further picks replace the same slot.
            if(rightInput.isEmpty()){
                selectedSide = 2
                binding.ctrLeft.background = ContextCompat.getDrawable(this, R.drawable.ic_circule_unselected)
                binding.ctrRight.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_circule_selected)
            }
        } else{
            rightInput = emojiRandom.emoji
            binding.tvRight.text = emojiRandom.emoji.decodeEmojiString()
            if(leftInput.isEmpty()){
                selectedSide = 1
                binding.ctrLeft.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_circule_selected)
                binding.ctrRight.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_circule_unselected)
            }
        }
        // This check reads the displayed text, not leftInput and rightInput, so the decoded
        // strings must be non-empty for Done to arm.
        if(binding.tvLeft.text.isNotEmpty() && binding.tvRight.text.isNotEmpty()){
            // Stage 2 is set only here, once both slots show text. A Done tap in that stage ends
            // the round and opens the result.
            stage = 2
            binding.btnDone.background =
                ContextCompat.getDrawable(this, R.drawable.bg_btn_merge_2)
            binding.tvMerge.setTextColor(getColor(R.color.white))
        }
    }

    override fun onResume() {
        super.onResume()
        // The clock cancelled in onPause goes on from the time left, unless the stop dialog holds it.
        if (supportFragmentManager.findFragmentByTag("AlertStopMergeDialog") == null) {
            // The old clock is cancelled before a new one is made, so only one clock counts down
            // the remaining time.
            countdownTimer?.cancel()
            countdownTimer = GameCountdownTimer(this, timeLeftMillis, 1).start()
        }
        if (preferenceHelper.isSoundOn()) {
            // A new player is made on each resume, and the completion listener restarts it so the
            // sound loops until onPause releases it.
            mediaPlayer = MediaPlayer.create(this, R.raw.sound_play_game)
            mediaPlayer?.start()
            mediaPlayer?.setOnCompletionListener {
                mediaPlayer?.start()
            }
        }
    }

    /**
     * A new player is created on every resume, so the old one is released here. The timer
     * cancelled here goes on in onResume.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.release()
        countdownTimer?.cancel()
    }
}
