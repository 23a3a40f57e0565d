/*
 * Shows a screen with a native ad slot, two level labels and three tappable views, all set up in
 * setupContent. The ad slot shows an ad already held in AdConfig, asks for a new one, or is
 * cleared and hidden. Two result launchers are registered as fields, each with a
 * GameResultCallback told apart by its second argument. The click listeners are likewise told
 * apart by index.
 */
package com.ixlefen.merge.stickermixer.funny.ui.game

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.AdActions
import app.ads.InjectedActivity
import app.ads.NativeAdBinder
import com.ixlefen.merge.stickermixer.funny.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import common.AdConfig
import databinding.ActivityGameBinding
import game.GameClickListener
import game.GameResultCallback
import prefs.PreferenceHelper
import util.hide

class GameActivity : InjectedActivity<ActivityGameBinding>(2) {

    lateinit var preferenceHelper: PreferenceHelper

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Registering in a field initializer happens before the activity starts, which the Activity
     * Result API requires.
     */
    val firstResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GameResultCallback(this, 0)
    )

    val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GameResultCallback(this, 1)
    )

    /**
     * super.onBackPressed is not called, so leaving the screen is left entirely to
     * AdActions.backWithInterstitial.
     */
    override fun onBackPressed() {
        AdActions.backWithInterstitial(this)
    }

    override fun initViewBinding(layoutInflater: LayoutInflater): ActivityGameBinding {
        return ActivityGameBinding.inflate(layoutInflater)
    }

    override fun setupContent() {
        if (AdConfig.nativeGameEnabled && u_2.f(this).c()) {
            AdConfig.nativeGameAd?.let {
                val adView = if (l_2.i().n()) {
                    LayoutInflater.from(this)
                        .inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                } else {
                    LayoutInflater.from(this)
                        .inflate(R.layout.native_admod_home, null) as NativeAdView
                }
                // Clearing first keeps a second setupContent call from stacking two ad views in
                // the container.
                binding().frNativeAds.removeAllViews()
                binding().frNativeAds.addView(adView)
                l_2.i().r(it, adView)
            } ?: run {
                l_2.i().q(
                    this,
                    NativeAdBinder(this, 2),
                    getString(R.string.native_list_game)
                )
            }
        } else {
            binding().frNativeAds.removeAllViews()
            binding().frNativeAds.hide()
        }

        updateLevelLabels()

        binding().ctrWord.setOnClickListener(GameClickListener(this, 0))
        binding().ctrGuess.setOnClickListener(GameClickListener(this, 1))
        binding().btnBack.setOnClickListener(GameClickListener(this, 2))
    }

    @SuppressLint("SetTextI18n")
    fun updateLevelLabels() {
        binding().tvLevelWord.text = getString(R.string.string_your_level, preferenceHelper.bestLevel)
        binding().tvLevelGuess.text = getString(R.string.string_your_level, preferenceHelper.currentLevel)
    }
}
