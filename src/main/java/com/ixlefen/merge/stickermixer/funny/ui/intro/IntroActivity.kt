/*
 * Runs an onboarding pager that the user steps through with one button, loading a native ad for
 * each page shown and then leaving for the next screen. setupViews fills one text per page, wires
 * the adapter, dot indicator and page callbacks, and schedules the first ad load. Each later page
 * selection calls loadNativeAd and updates the button label. Swiping is disabled, so pages change
 * through the button, which on the last page calls openNextScreen, as does any liveEvent from the
 * view model. openNextScreen picks MainActivity or PermissionActivity from a stored flag and
 * finishes this activity.
 */
package com.ixlefen.merge.stickermixer.funny.ui.intro

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2

import onboarding.IntroAdListener
import onboarding.IntroPagerAdapter

import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.permission.PermissionActivity
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiRandomViewModel
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2

import app.ads.InjectedActivity
import app.util.AppUtils

import databinding.IntroBinding

import prefs.PreferenceHelper

class IntroActivity : InjectedActivity<IntroBinding>(4) {
    /**
     * Set when an ad request starts, and while it is true loadNativeAd returns at once. This file
     * clears it only in the branch that hides the container without making a request.
     */
    var isAdLoading = false
    var items: List<Any>? = null

    /**
     * Built at construction from the activity's fragment manager and lifecycle. Its itemCount
     * decides which page counts as last, both for the button label and for leaving the intro.
     */
    val pagerAdapter =
        IntroPagerAdapter(supportFragmentManager, lifecycle)
    /**
     * Holds one string per intro page, filled in setupViews and read by page index in
     * loadNativeAd, so indexes 0 to 3 are available.
     */
    val introTexts: ArrayList<String> = ArrayList()
    var pageLoaded = false
    private val viewModel: EmojiRandomViewModel by viewModels()
    /**
     * Must be assigned before openNextScreen runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceHelper: PreferenceHelper

    override fun inflateBinding(layoutInflater: LayoutInflater): IntroBinding {
        return IntroBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        introTexts.add(getString(R.string.native_intro1))
        introTexts.add(getString(R.string.native_intro2))
        introTexts.add(getString(R.string.native_intro3))
        introTexts.add(getString(R.string.native_intro4))
        // The request for the first page waits 500 ms on the current thread's looper.
        // onPageSelected handles every later page.
        Handler(Looper.myLooper()!!).postDelayed({
            loadNativeAd(0)
        }, 500L)
        binding.viewPager.setAdapter(pagerAdapter)
        binding.dotsIndicator.attachTo(binding.viewPager)
        binding.tvStart.setOnClickListener {
            // With four pages, taps on indexes 0 to 2 advance one page and a tap on index 3 leaves
            // the intro.
            if (binding.viewPager.currentItem < pagerAdapter.itemCount - 1) binding.viewPager.currentItem += 1 else openNextScreen()
        }

        binding.viewPager.registerOnPageChangeCallback(androidx.viewpager2.adapter.PageChangeCallback(this, 2))
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                loadNativeAd(position)
                if(position == pagerAdapter.itemCount - 1){
                    binding.tvStart.setText(R.string.start)
                }else{
                    binding.tvStart.setText(R.string.next_2)
                }
            }
        })
        // Swiping is off, so pages change only through tvStart or through code that sets
        // currentItem.
        binding.viewPager.isUserInputEnabled = false
        // Every emission of liveEvent leaves the intro through openNextScreen.
        viewModel.liveEvent.observe(this) { o ->
            openNextScreen()
            Log.d(IntroActivity::class.java.getSimpleName(), "openNextScreen: 2")
        }
    }

    // Shows a loading placeholder, then requests the native ad for the given page
    fun loadNativeAd(pos: Int) {
        if (AppUtils.isNetworkAvailable(this@IntroActivity) && u_2.f(
                this@IntroActivity
            ).c()
        ) {
            if (isAdLoading) return
            isAdLoading = true
            binding.frNativeAds.visibility = View.VISIBLE
            // Indexes 1 and 3 request an ad only when l_2.i().n() is true and otherwise hide the
            // container. Other indexes always request, with the placeholder layout chosen by n().
            if (pos == 1 || pos == 3) {
                if (l_2.i()
                        .n()
                ) {
                    if (l_2.i().n()) {
                        val adview = LayoutInflater.from(this@IntroActivity)
                            .inflate(R.layout.layout_native_language_new_shimer, null)
                        binding.frNativeAds.removeAllViews()
                        binding.frNativeAds.addView(adview)
                    } else {
                        val adview = LayoutInflater.from(this@IntroActivity)
                            .inflate(R.layout.native_admod_language_shimer, null)
                        binding.frNativeAds.removeAllViews()
                        binding.frNativeAds.addView(adview)
                    }
                    // The page's text is passed as the third argument of q. The listener is built
                    // with 0 here and with 1 on the other branch, so pos 2, for example, uses
                    // IntroAdListener(this, 1) with introTexts[2].
                    val text = introTexts[pos]

                    l_2.i().q(
                        this, IntroAdListener(
                            this, 0,
                        ), text
                    )
                } else {
                    // Nothing is requested here, so the flag is cleared to let the next page try.
                    isAdLoading = false
                    binding.frNativeAds.visibility = View.GONE
                }
            } else {
                if (l_2.i()
                        .n()
                ) {
                    val adview = LayoutInflater.from(this@IntroActivity)
                        .inflate(R.layout.layout_native_language_new_shimer, null)
                    binding.frNativeAds.removeAllViews()
                    binding.frNativeAds.addView(adview)
                } else {
                    val adview = LayoutInflater.from(this@IntroActivity)
                        .inflate(R.layout.native_admod_language_shimer, null)
                    binding.frNativeAds.removeAllViews()
                    binding.frNativeAds.addView(adview)
                }
                val text = introTexts[pos]
                l_2.i().q(
                    this,
                    IntroAdListener(this, 1),
                    text
                )
            }
        } else {
            // When there is no network or u_2.f(this).c() is false, the container is emptied but
            // its visibility is left as it was.
            binding.frNativeAds.removeAllViews()
        }
    }

    fun openNextScreen() {
        // pref_first_permission defaults to false, so without the stored flag the user goes to
        // PermissionActivity. Calling finish in both branches keeps back from returning to the
        // intro.
        if (preferenceHelper.preferences.getBoolean("pref_first_permission", false)) {
            startActivity(MainActivity.newIntent(this@IntroActivity))
            finish()
        } else {
            startActivity(Intent(this@IntroActivity, PermissionActivity::class.java))
            finish()
        }
    }

    companion object
}
