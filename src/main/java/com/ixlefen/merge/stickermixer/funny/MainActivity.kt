/*
 * Home screen activity. It shows or clears the home native ad container according to AdConfig
 * flags and the u_2 and l_2 checks, and wires four navigation buttons that differ only by an
 * index. It starts StartupAdsCoroutine in lifecycleScope. On back press it shows either a
 * RatingDialog, on chosen exit counts, or an exit dialog with an optional native ad. Each of the
 * four result launchers and the ads.g callback funnel into showNativeAd, and onResume can trigger
 * one reload through AdActions.
 */
package com.ixlefen.merge.stickermixer.funny

import androidx.activity.result.contract.ActivityResultContracts
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.work.MainActivityCompanion
import app.ads.AdActions
import app.ExitDismissListener
import app.ExitNativeAdCallback
import app.ads.ClickHandler
import app.ads.InjectedActivity
import app.ads.MainDismissListener
import app.ads.NativeAdBinder
import app.ads.NavigationClickListener
import app.ads.ReviewPromptListener
import app.ads.StartupAdsCoroutine
import app.ads.DialogRef
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import config.AdConfig
import databinding.DialogExitBinding
import databinding.MainBinding
import app.dialog.RatingDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import prefs.PreferenceHelper
import util.hideView
import util.showView

class MainActivity : InjectedActivity<MainBinding>(0) {
    companion object : MainActivityCompanion()

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before injection
     * fills them.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    @Inject
    lateinit var manager: ReviewManager

    @Inject
    lateinit var reviewInfo: ReviewInfo
    var pageIndex = 1

    /** When set, the next resume with ads allowed runs AdActions.reloadHomeNative once. */
    var pendingResumeCheck = false

    override fun inflateBinding(layoutInflater: LayoutInflater): MainBinding {
        return MainBinding.inflate(layoutInflater)
    }


    override fun initialize() {
        // rlNative follows only the AdConfig flag; frNativeAds is handled separately below through
        // l_2.i().n().
        if (AdConfig.isShowNativeHome) {
            binding.rlNative.showView()
        } else {
            binding.rlNative.hideView()
        }
        // Reset the stored consent when neither consent state applies
        val ads = u_2.f(this)
        if (!ads.d() && !ads.e()) {
            // b is nullable, so the reset is skipped when it is null.
            ads.b?.reset()
        }
        // When this check fails, frNativeAds is emptied and set GONE, and view1 and banner are
        // hidden too, so none keep layout space.
        if (!l_2.i().n()) {
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.visibility = View.GONE
            binding.view1.hideView()
            binding.banner.hideView()
        }
        // showNativeAd is passed as a callback; ads.g decides when it runs.
        ads.g(this) { this.showNativeAd() }
        binding.tvCollection.isSelected = true
        binding.tvWord.isSelected = true
        binding.tvMerge.isSelected = true
        // The index picks the action inside NavigationClickListener: 0 for settings, 1 for merge,
        // 2 for collection and 3 for game, as wired here.
        binding.btnSetting.setOnClickListener(NavigationClickListener(this, 0))
        binding.ctrMerge.setOnClickListener(NavigationClickListener(this, 1))
        binding.ctrCollection.setOnClickListener(NavigationClickListener(this, 2))
        binding.ctrGame.setOnClickListener(NavigationClickListener(this, 3))
        // Home start-up: the home ad, WorkManager, the banner and the games list's ad.
        lifecycleScope.launch { StartupAdsCoroutine(this@MainActivity).invoke(this) }
    }

    override fun onBackPressed() {
        // Defaults to 1 when absent; this method only reads the count and never stores it.
        val isRateClose = preferenceHelper.prefs().getInt("count_exit", 1)
        Log.d("tnnn", "countOpenApp: $isRateClose")
        // The rating dialog replaces the exit dialog on selected exit counts
        if (!preferenceHelper.prefs().getBoolean("rate", false) && ((isRateClose == 2)
            || (isRateClose == 4) || (isRateClose == 6) || (isRateClose == 8) || (isRateClose == 10) || (isRateClose == 12) || (isRateClose == 20) || (isRateClose == 22) || (isRateClose == 24))
        ) {
            val ratingDialog = RatingDialog(this)
            ratingDialog.listener = ReviewPromptListener(this, ratingDialog)
            ratingDialog.setOnDismissListener(MainDismissListener(this))
            // If show throws BadTokenException, the trace is printed and no dialog appears;
            // rlNative stays visible because hideView runs after show.
            try {
                ratingDialog.show()
                binding.rlNative.hideView()
            } catch (badTokenException: WindowManager.BadTokenException) {
                badTokenException.printStackTrace()
            }
        } else {
            // Transparent window background and parent width let the inflated layout's own
            // background define the dialog's look.
            val dialog = Dialog(this)
            val bindingMenu = DialogExitBinding.inflate(LayoutInflater.from(this@MainActivity))
            dialog.setContentView(bindingMenu.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Back and outside touches do not close it; linCancel dismisses it directly.
            dialog.setCancelable(false)
            bindingMenu.linQuit.setOnClickListener(ClickHandler(this, DialogRef(dialog), 0))
            bindingMenu.linCancel.setOnClickListener { dialog.dismiss() }
            // The exit ad loads only when l_2.i().n(), isShowNativeExit and u_2.f(this).c() all
            // hold; in every other case frAds is emptied.
            if (l_2.i().n()) {
                if (AdConfig.isShowNativeExit && u_2.f(this).c()) {
                    l_2.i().q(this, ExitNativeAdCallback(this, bindingMenu.frAds, 0), getString(R.string.native_exit))
                } else {
                    bindingMenu.frAds.removeAllViews()
                }
            } else {
                bindingMenu.frAds.removeAllViews()
            }
            try {
                // INVISIBLE hides the home ad while keeping its space; GONE is the fallback if
                // that assignment throws.
                binding.frNativeAds.visibility = View.INVISIBLE
            } catch (e: Exception) {
                binding.frNativeAds.visibility = View.GONE
            }
            // The dismiss listener is attached before show so it sees every close.
            dialog.setOnDismissListener(ExitDismissListener(this, 0))
            dialog.show()
        }
    }

    //Show native at home
    fun showNativeAd() {
        // All three conditions must hold; otherwise the container is emptied and collapsed.
        if (AdConfig.isShowNativeHome && u_2.f(this)
                .c() && l_2.i().n()
        ) {
            // A cached AdConfig.nativeHome is bound immediately; when null, a load is requested
            // with the native_home string and NativeAdBinder receives the result.
            val nativeAd: NativeAd? = AdConfig.nativeHome
            if (nativeAd != null) {
                var view: View? = null
                if (l_2.i().n()) {
                    view = LayoutInflater.from(this@MainActivity).inflate(
                        R.layout.native_admod_small_new_2,
                        null
                    )
                } else {
                    view = LayoutInflater.from(this@MainActivity).inflate(
                        R.layout.native_admod_home,
                        null
                    )
                }
                var adView: NativeAdView
                // Throws ClassCastException unless the inflated root is a NativeAdView.
                adView = view as NativeAdView
                // Clearing first keeps repeated calls, from launchers and callbacks, from stacking
                // ad views.
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(view)
                l_2.i().r(nativeAd, adView)
            } else l_2.i().q(this, NativeAdBinder(this, 0), getString(R.string.native_home))
        } else {
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.visibility = View.GONE
        }
    }

    @JvmField
    val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) {
        showNativeAd()
    }

    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) {
        showNativeAd()
    }

    @JvmField
    val storageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) {
        showNativeAd()
    }

    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) {
        showNativeAd()
    }

    override fun onResume() {
        super.onResume()

        // While u_2.f(this).c() is false the flag stays set, so the reload waits for a later
        // resume; clearing it first keeps later resumes from repeating the reload.
        if (pendingResumeCheck && u_2.f(this)
                .c()
        ) {
            pendingResumeCheck = false
            AdActions.reloadHomeNative(this)
        }
    }
}
