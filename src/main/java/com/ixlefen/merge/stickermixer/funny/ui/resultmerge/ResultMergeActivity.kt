/*
 * Shows the result of a merge: it reads an image path and two emoji strings from the launching
 * intent, displays the image, optionally plays a sound and records the three values through the
 * view model. Clicks on the screen's views go to ResultClickListener instances with codes 0 to 6.
 * Saving the image goes through a storage-permission path: activity and permission results both
 * lead into saveImageIfGranted, which downloads only once permission exists and the permission
 * sheet is showing. initViews must run before those callbacks, since they use the handler, dialogs
 * and fields it sets up.
 */
package com.ixlefen.merge.stickermixer.funny.ui.resultmerge

import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.ads.InjectedActivity
import app.config.AdConfig
import app.databinding.ResultMergeBinding
import listener.DialogClickListener
import app.model.EmojiCollection
import app.prefs.PreferenceHelper
import app.rating.LottieAnimationListener
import app.rating.ResultClickListener
import app.rating.ResultDelayedTask
import app.rating.ResultDismissListener
import app.rating.loadNativeAd
import app.util.downloadEmojiImage
import app.util.extractImageName
import app.util.hasStoragePermission
import app.util.hideView
import app.util.showView

import com.bumptech.glide.Glide
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.completemerge.CompleteMergeActivity
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel
import com.nlbn.ads.util.l_2

import kotlinx.coroutines.launch

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ResultMergeActivity : InjectedActivity<ResultMergeBinding>(10) {
    companion object {
        /**
         * Used as the index of the first requested permission in onRequestPermissionsResult.
         */
        const val DEFAULT_VALUE = 0
    }
    /**
     * Built in initViews; within this class it is only configured, never started.
     */
    lateinit var animation: AlphaAnimation
    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var handler: Handler
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Posted 10 s later while permission is missing and removed once it is granted. It must be set
     * through animationRunnable before saveImageIfGranted reaches either call, or the lateinit
     * access throws.
     */
    lateinit var runnable: ResultDelayedTask
    var reviewInfo: ReviewInfo? = null
    lateinit var btnPermission: ConstraintLayout
    lateinit var frAds: FrameLayout
    lateinit var mediaPlayer: MediaPlayer
    lateinit var builder: AlertDialog.Builder
    lateinit var alert: AlertDialog
    val frogViewModel: EmojiCollectionViewModel by viewModels()
    var manager: ReviewManager? = null
    /**
     * These three are filled from intent extras in initViews and passed on unchanged by
     * openCompleteMerge.
     */
    var firstEmoji: String = ""
    var secondEmoji: String = ""
    var imagePath: String = ""
    // The permission sheet sets its delayed task under this name.
    var animationRunnable: ResultDelayedTask by this::runnable
    /**
     * Called once the permission sheet is up: with the permission still missing it re-enables the
     * allow button and schedules the button's animation (saveImageIfGranted).
     */
    fun startPermissionAnimation() = saveImageIfGranted()
    override fun inflateViewBinding(layoutInflater: LayoutInflater): ResultMergeBinding {
        return ResultMergeBinding.inflate(layoutInflater)
    }
    /**
     * Uses the same extra keys that initViews reads, so the next screen gets the path and both
     * emojis exactly as this one received them.
     */
    fun openCompleteMerge() {
        val intent = Intent(this, CompleteMergeActivity::class.java)
        intent.putExtra("data", imagePath)
        intent.putExtra("data1", firstEmoji)
        intent.putExtra("data2", secondEmoji)
        startActivity(intent)
    }
    override fun initViews() {
        // Runs in lifecycleScope, so the ad load is cancelled if the activity is destroyed first.
        lifecycleScope.launch { loadNativeAd(this@ResultMergeActivity) }
        preferenceHelper.refresh()
        bottomSheetDialog = BottomSheetDialog(this)
        handler = Handler(Looper.getMainLooper())
        // Fades from full to 20% opacity in 700 ms and, with REVERSE and INFINITE, back again, so
        // one full pulse takes 1.4 s.
        animation = AlphaAnimation(1f, 0.2f)
        animation.duration = 700L
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        builder = AlertDialog.Builder(this)
        builder.setTitle(getText(R.string.go_to_setting))
        builder.setMessage(getText(R.string.please_grant_all_permissions))
        // Not cancelable: only the OK button, handled by DialogClickListener with code 2, closes
        // it. It is built once here and shown from onRequestPermissionsResult.
        builder.setCancelable(false)
        builder.setPositiveButton("OK", DialogClickListener(this, 2))
        alert = builder.create()
        imagePath = intent.getStringExtra("data").toString()
        firstEmoji = intent.getStringExtra("data1").toString()
        secondEmoji = intent.getStringExtra("data2").toString()
        // An empty path falls back to the bundled sample image; otherwise Glide loads from the
        // path.
        if (imagePath.isEmpty()) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.img_sample)
            viewBinding.imgEmoji.setImageDrawable(drawable)
        } else {
            Glide.with(this).load(imagePath).into(viewBinding.imgEmoji)
        }
        if (preferenceHelper.isSoundEnabled()) {
            // Created only when sound is on, which is why onDestroy checks isInitialized before
            // releasing it.
            mediaPlayer = MediaPlayer.create(this, R.raw.sound_1)
            mediaPlayer.start() // no need to call prepare(); create() does that for you
        }
        val imgEmoji = viewBinding.imgEmoji
        imgEmoji.showView()
        val emojiCollection = EmojiCollection(
            firstEmoji, secondEmoji, imagePath
        )
        // Each time initViews runs, the current result is added to the collection as first emoji,
        // second emoji and image path.
        frogViewModel.addEmoji(emojiCollection)
        viewBinding.lottieAnimationView.addAnimatorListener(LottieAnimationListener(this))
        viewBinding.linComplete.setOnClickListener(ResultClickListener(this, 0))
        viewBinding.btnBack.setOnClickListener(ResultClickListener(this, 1))
        viewBinding.btnCreate.setOnClickListener(ResultClickListener(this, 2))
        viewBinding.linShare.setOnClickListener(ResultClickListener(this, 3))
        viewBinding.linCollection.setOnClickListener(ResultClickListener(this, 4))
        viewBinding.linDownload.setOnClickListener(ResultClickListener(this, 5))
        viewBinding.btnHome.setOnClickListener(ResultClickListener(this, 6))
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 999, the permission state is checked again and the save is retried if
        // it is now granted.
        if (requestCode == 999) {
            saveImageIfGranted()
        }
    }
    fun saveImageIfGranted() {
        // The ad frame is shown again on every call while ads are enabled, undoing the hide done
        // before the settings alert.
        if (::frAds.isInitialized && AdConfig.adsEnabled) {
            frAds.showView()
        }
        if (hasStoragePermission(this)) {
            // Granting permission alone does nothing here: the download runs only while the
            // permission sheet is showing. The sheet is dismissed and its button disabled and
            // stopped first, so the save happens only once.
            if (::btnPermission.isInitialized && bottomSheetDialog.isShowing && ::bottomSheetDialog.isInitialized) {
                btnPermission.isEnabled = false
                btnPermission.clearAnimation()
                handler.removeCallbacks(runnable)
                bottomSheetDialog.dismiss()
                downloadEmojiImage(context = this, url = imagePath, imageName = imagePath.extractImageName(),
                    getString(R.string.string_save_successfully))
            }
        } else {
            if (::btnPermission.isInitialized) {
                btnPermission.isEnabled = true
                // With permission still missing, the button is re-enabled and the sheet's task is
                // scheduled for 10000 ms (10 s) later.
                handler.postDelayed(runnable, 10000)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (requestCode == 1222) {
                if (grantResults.isNotEmpty()) {
                    // Only the first result is checked, matching the single permission read
                    // through DEFAULT_VALUE.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        saveImageIfGranted()
                    } else {
                        // Android returns false here when it won't show a rationale, for example
                        // after the user chose not to be asked again. In that case the ad is
                        // hidden and the settings alert is shown instead.
                        if (!shouldShowRequestPermissionRationale(permissions[DEFAULT_VALUE])) {
                            if (::frAds.isInitialized && AdConfig.adsEnabled) {
                                if (::alert.isInitialized) {
                                    frAds.hideView()
                                    alert.show()
                                }
                            }
                        } else {
                            if (::frAds.isInitialized && AdConfig.adsEnabled) {
                                frAds.showView()
                            }
                        }
                        // Set on every denial, whichever branch ran, so closing the alert goes to
                        // ResultDismissListener with code 0.
                        alert.setOnDismissListener(ResultDismissListener(this, 0))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    override fun onResume() {
        super.onResume()
        l_2.h().g(ResultMergeActivity::class.java)
        // A local Handler, not the field, so the task runs 1.5 s after every resume and nothing in
        // this class cancels it.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(ResultDelayedTask(this, 0), 1500)
    }
}
