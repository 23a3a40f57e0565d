/*
 * Shows one emoji mix: two emojis built from hex code points, the mixed image, a native ad slot,
 * and save and share buttons. setupContent reads an EmojiCollection from the intent, fills the ad
 * slot, builds a pulsing alpha animation and a settings dialog, and wires the click listeners.
 * Saving goes through saveEmojiToGallery, which is entered from onActivityResult with request 999
 * and from a granted permission result with request 1222. btnPermission, frAds and runnable are
 * not assigned in this file, so btnPermission and frAds are checked with isInitialized before use.
 */
package com.ixlefen.merge.stickermixer.funny.ui.detail

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ads.NativeAdBinder
import base.BaseActivity
import com.bumptech.glide.Glide
import com.ixlefen.merge.stickermixer.funny.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.AdsPrefs
import config.AdConfig
import database.EmojiCollection
import databinding.DetailBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import listener.ActionClickListener
import listener.AdDismissListener
import listener.DetailClickListener
import listener.DialogClickListener
import app.util.AppUtils

class DetailActivity : BaseActivity<DetailBinding>() {

    lateinit var handler: Handler
    lateinit var runnable: Runnable
    lateinit var btnPermission: ConstraintLayout
    lateinit var frAds: FrameLayout
    /**
     * An empty value selects the bundled sample drawable; otherwise the same string is given to
     * Glide, to the download call and to image name extraction.
     */
    var imageUrl: String = ""

    companion object {
        const val defaultIndex = 0
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DetailBinding {
        return DetailBinding.inflate(layoutInflater)
    }

    lateinit var animation: AlphaAnimation
    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun setupContent() {
        // Ads appear only when both the global config flag and the stored preference are on;
        // otherwise the slot is cleared and hidden.
        if (AdConfig.isEnableAds && AdsPrefs.getInstance(this).isEnabled) {
            val nativeAd = AdConfig.admobNativeAd
            if (nativeAd != null) {
                // The loader's isSmallNativeLayout flag picks which of the two ad layouts is
                // inflated.
                val nativeAdView = if (AdsManager.getNativeAdLoader().isSmallNativeLayout) {
                    LayoutInflater.from(this)
                        .inflate(R.layout.native_admod_small_new_2, null) as NativeAdView
                } else {
                    LayoutInflater.from(this)
                        .inflate(R.layout.native_admod_home, null) as NativeAdView
                }

                // Clearing first keeps a single ad view in the frame if setupContent runs again.
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(nativeAdView)
                AdsManager.getNativeAdLoader()
                    .populateNativeAd(nativeAd, nativeAdView)
            } else {
                // With no cached ad, a fresh load is requested with the native_all unit string
                // instead of populating a view here.
                AdsManager.getNativeAdLoader().loadNativeAd(
                    this,
                    NativeAdBinder(this, 1),
                    getString(R.string.native_all)
                )
            }
        } else {
            binding.frNativeAds.removeAllViews()
            AppUtils.hideView(binding.frNativeAds)
        }

        bottomSheetDialog = BottomSheetDialog(this)
        handler = Handler(Looper.getMainLooper())
        // The alpha goes from 1 to 0.2 over 700 ms; with REVERSE each full fade-out and fade-in
        // cycle takes 1400 ms.
        animation = AlphaAnimation(1f, 0.2f)
        animation.duration = 700

        // Repeat the animation indefinitely
        animation.interpolator = LinearInterpolator() // Makes the animation not change speed
        animation.repeatCount = Animation.INFINITE // Repeats forever

        // Reverse the animation each time it repeats
        animation.repeatMode = Animation.REVERSE

        // The caller must put an EmojiCollection under "dataObj"; if the extra is missing or of
        // another type, the cast throws.
        val receivedWrapper = intent.getSerializableExtra("dataObj") as EmojiCollection

        // Code points are hex strings: for example, "1f600" parses to 128512 before conversion to
        // text. A non-hex value throws NumberFormatException.
        val emoji1 = AppUtils.codePointToString(receivedWrapper.leftUnicode.toInt(16))
        val emoji2 = AppUtils.codePointToString(receivedWrapper.rightUnicode.toInt(16))
        binding.tvLeft.text = emoji1
        binding.tvRight.text = emoji2
        imageUrl = receivedWrapper.imageUrl
        if (imageUrl.isEmpty()) {
            // Drawable trực tiếp từ resources
            val drawable = ContextCompat.getDrawable(this, R.drawable.img_sample)
            binding.imgEmoji.setImageDrawable(drawable)
        } else {
            Glide.with(this)
                .load(imageUrl)
                .into(binding.imgEmoji)
        }

        // The dialog cannot be dismissed by back or outside taps, so the user must press OK to
        // leave it.
        builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.go_to_setting)
        builder.setMessage(R.string.please_grant_all_permissions)
        builder.setCancelable(false)
        builder.setPositiveButton("OK", DialogClickListener(this, 0))
        alert = builder.create()
        // Save and share share one listener class, told apart by the trailing index 0 or 1.
        binding.ctrSave.setOnClickListener(DetailClickListener(this, receivedWrapper, 0))
        binding.ctrShare.setOnClickListener(DetailClickListener(this, receivedWrapper, 1))
        binding.btnBack.setOnClickListener(ActionClickListener(this, 0))
        // Selected state is what lets a TextView run marquee scrolling when its layout uses
        // marquee ellipsizing.
        binding.tvSave.isSelected = true
        binding.tvShare.isSelected = true

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored here; saveEmojiToGallery re-checks storage permission itself.
        if (requestCode == 999) {
            saveEmojiToGallery()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 1222) {
            return
        }
        try {
            // An empty result array, as happens when the request is interrupted, leaves the screen
            // unchanged.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveEmojiToGallery()
                } else {
                    // No rationale after a denial means the system will not prompt again, so the
                    // ad is hidden and the settings dialog is shown instead.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        if (::frAds.isInitialized && AdConfig.isNativePermissionEnabled && ::alert.isInitialized) {
                            AppUtils.hideView(frAds)
                            alert.show()
                        }
                    } else {
                        if (::frAds.isInitialized && AdConfig.isNativePermissionEnabled) {
                            AppUtils.showView(frAds)
                        }
                    }
                    // The dismiss listener is attached on every denial, whichever branch above
                    // ran.
                    alert.setOnDismissListener(AdDismissListener(this, 0))
                }
            }
        } catch (e: Exception) {

        }
    }

    fun saveEmojiToGallery() {
        // The permission ad frame is shown on every call, before the permission check.
        if (::frAds.isInitialized && AdConfig.isNativePermissionEnabled) {
            AppUtils.showView(frAds)
        }
        if (AppUtils.hasStoragePermission(this)) {
            if (::btnPermission.isInitialized) {
                // The save runs only while the bottom sheet is open. The button is disabled, its
                // animation and any pending runnable are stopped, and the sheet is closed before
                // the download starts.
                if (bottomSheetDialog.isShowing && ::bottomSheetDialog.isInitialized) {
                    btnPermission.isEnabled = false
                    btnPermission.clearAnimation()
                    handler.removeCallbacks(runnable)
                    bottomSheetDialog.dismiss()


                    // Tải và lưu ảnh
                    AppUtils.downloadEmojiImage(
                        this,
                        imageUrl,
                        AppUtils.extractImageName(imageUrl),
                        getString(R.string.string_save_successfully)
                    )
                }
            }
        } else {

            if (::btnPermission.isInitialized) {
                btnPermission.isEnabled = true

                // Without permission, the button is re-enabled and runnable is scheduled 10000 ms,
                // that is 10 seconds, later.
                handler.postDelayed(runnable, 10000)

            }
        }
    }

    /**
     * Built in setupContent, so the permission handler relies on setupContent having run first.
     */
    lateinit var alert: AlertDialog
    lateinit var builder: AlertDialog.Builder
}
