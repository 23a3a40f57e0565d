/*
 * Shows the result screen after two emojis are merged. onLoadView reads the merged image URL and
 * two hex emoji codes from the launching intent, plays a sound when sound is enabled, and shows or
 * hides a banner area. It then fills in three random scores and their total. getViewBinding
 * inflates the layout and binds the required child views, throwing if any of them is absent. The
 * MediaPlayer is created only when sound is on, and onDestroy releases it only if it was created.
 */
package com.ixlefen.merge.stickermixer.funny.ui.completemerge

import app.completemerge.CompleteMergeClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.ResultCallback
import androidx.core.content.ContextCompat
import base.BaseActivity
import app.ads.InjectedActivity
import bf.o_2
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import data.PreferenceHelper
import databinding.ActivityCompleteMergeBinding
import dd.e_2
import random.AbstractRandom
import app.util.AppUtils

class CompleteMergeActivity : InjectedActivity<ActivityCompleteMergeBinding>(1) {
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Assigned only when sound is enabled, so every use has to check isInitialized first.
     */
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Hex code points of the two source emojis, taken from the extras data1 and data2; they stay
     * empty until onLoadView runs.
     */
    var firstCode = ""
    var secondCode = ""
    /**
     * URL of the merged image from the extra data; an empty value selects the bundled sample
     * drawable instead.
     */
    var imageUrl = ""

    private val viewModel: EmojiCollectionViewModel by viewModels()

    init {
        // Registered in init because result launchers have to be registered before the activity
        // reaches the started state.
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this, 5))
    }

    override fun onLoadView() {
        preferenceHelper.initialize()
        // Calling toString on a missing extra gives the text "null", not an empty string.
        imageUrl = intent.getStringExtra("data").toString()
        firstCode = intent.getStringExtra("data1").toString()
        secondCode = intent.getStringExtra("data2").toString()
        if (preferenceHelper.isSoundEnabled()) {
            mediaPlayer = MediaPlayer.create(this, R.raw.sound_2)
            mediaPlayer.start()
        }
        if (o_2.l && u_2.f(this).c()) {
            AppUtils.visible(binding.banner)
            val bannerConfig = e_2()
            bannerConfig.a = getString(R.string.banner_all)
            bannerConfig.b = 2
            // A single Remote Config long, narrowed to Int, fills both c and d of the banner
            // config.
            val fetchInterval = FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
            bannerConfig.c = fetchInterval
            bannerConfig.d = fetchInterval
            l_2.i().p(
                this, findViewById<ViewGroup>(R.id.banner), findViewById<ViewGroup>(R.id.shimmer),
                bannerConfig
            )
        } else {
            AppUtils.gone(binding.banner)
            AppUtils.gone(binding.view1)
        }
        imageUrl = intent.getStringExtra("data").toString()
        firstCode = intent.getStringExtra("data1").toString()
        secondCode = intent.getStringExtra("data2").toString()
        binding.tv1.isSelected = true
        binding.tv2.isSelected = true
        binding.tv3.isSelected = true
        binding.tv4.isSelected = true
        val random = AbstractRandom.Default
        // The upper bound 101 is exclusive, so each score lies in 80..100 and the total in
        // 240..300. For example, 85, 92 and 100 show as +85, +92 and +100 with a total of 277.
        val number1 = random.nextInt(80, 101)
        val number2 = random.nextInt(80, 101)
        val number3 = random.nextInt(80, 101)
        binding.tvNumber1.text = "+$number1"
        binding.tvNumber2.text = "+$number2"
        binding.tvNumber3.text = "+$number3"
        binding.tvNumberTotal.text = (number1 + number2 + number3).toString()
        // The codes are hexadecimal code points of the two emojis
        val firstEmoji = AppUtils.emojiFromCodePoint(firstCode.toInt(16))
        val secondEmoji = AppUtils.emojiFromCodePoint(secondCode.toInt(16))
        binding.tvLeft.text = firstEmoji
        binding.tvRight.text = secondEmoji
        // Only an explicitly empty extra reaches the sample image; a missing one arrives as "null"
        // and goes to Glide.
        if (imageUrl.isEmpty()) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.img_sample)
            binding.imgEmoji.setImageDrawable(drawable)
        } else {
            com.bumptech.glide.Glide.with(this).load(imageUrl).into(binding.imgEmoji)
        }
        binding.btnBack.setOnClickListener(CompleteMergeClickListener(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this check, releasing a player that was never assigned would throw
        // UninitializedPropertyAccessException.
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
    }

    override fun onResume() {
        super.onResume()
        l_2.h().g(CompleteMergeActivity::class.java)
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): ActivityCompleteMergeBinding {
        // Inflated with no parent; the root is later cast to ConstraintLayout when the binding is
        // built.
        val view = layoutInflater.inflate(R.layout.activity_complete_merge, null, false)
        // Each required child view is looked up in turn; the first missing one is reported by its id
        val missingId = run {
            // Views that the binding does not keep are still looked up, so their absence also
            // makes binding fail.
            val banner = o_2.S<FrameLayout>(R.id.banner, view) ?: return@run R.id.banner
            val btnBack = o_2.S<ConstraintLayout>(R.id.btn_back, view) ?: return@run R.id.btn_back
            o_2.S<ConstraintLayout>(R.id.ctr_1, view) ?: return@run R.id.ctr_1
            o_2.S<ConstraintLayout>(R.id.ctr_2, view) ?: return@run R.id.ctr_2
            o_2.S<ConstraintLayout>(R.id.ctr_3, view) ?: return@run R.id.ctr_3
            o_2.S<ConstraintLayout>(R.id.ctr_left, view) ?: return@run R.id.ctr_left
            o_2.S<ConstraintLayout>(R.id.ctr_right, view) ?: return@run R.id.ctr_right
            val imgEmoji = o_2.S<ImageView>(R.id.img_emoji, view) ?: return@run R.id.img_emoji
            o_2.S<LinearLayoutCompat>(R.id.linearLayoutCompat, view) ?: return@run R.id.linearLayoutCompat
            o_2.S<LinearLayoutCompat>(R.id.ll_1, view) ?: return@run R.id.ll_1
            o_2.S<ConstraintLayout>(R.id.ll_language_setting, view) ?: return@run R.id.ll_language_setting
            o_2.S<RelativeLayout>(R.id.rl_1, view) ?: return@run R.id.rl_1
            val shimmer = o_2.S<View>(R.id.shimmer, view) ?: return@run R.id.shimmer
            o_2.S<RelativeLayout>(R.id.toolbar, view) ?: return@run R.id.toolbar
            val tv1 = o_2.S<TextView>(R.id.tv_1, view) ?: return@run R.id.tv_1
            val tv2 = o_2.S<TextView>(R.id.tv_2, view) ?: return@run R.id.tv_2
            val tv3 = o_2.S<TextView>(R.id.tv_3, view) ?: return@run R.id.tv_3
            val tv4 = o_2.S<TextView>(R.id.tv_4, view) ?: return@run R.id.tv_4
            o_2.S<TextView>(R.id.tv_complete, view) ?: return@run R.id.tv_complete
            val tvLeft = o_2.S<TextView>(R.id.tv_left, view) ?: return@run R.id.tv_left
            val tvNumber1 = o_2.S<TextView>(R.id.tv_number_1, view) ?: return@run R.id.tv_number_1
            val tvNumber2 = o_2.S<TextView>(R.id.tv_number_2, view) ?: return@run R.id.tv_number_2
            val tvNumber3 = o_2.S<TextView>(R.id.tv_number_3, view) ?: return@run R.id.tv_number_3
            val tvNumberTotal = o_2.S<TextView>(R.id.tv_number_total, view) ?: return@run R.id.tv_number_total
            val tvRight = o_2.S<TextView>(R.id.tv_right, view) ?: return@run R.id.tv_right
            val view1 = o_2.S<View>(R.id.view_1, view) ?: return@run R.id.view_1
            // This return exits getViewBinding itself, not just the run block, so the code after
            // run is reached only when a view is missing.
            return ActivityCompleteMergeBinding(
                view as ConstraintLayout,
                banner, btnBack, imgEmoji, shimmer, tv1,
                tv2, tv3, tv4, tvLeft, tvNumber1,
                tvNumber2, tvNumber3, tvNumberTotal, tvRight, view1
            )
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
