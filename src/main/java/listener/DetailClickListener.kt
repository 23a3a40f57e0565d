/*
 * Handles the save and share buttons for one emoji collection on the detail screen. In mode 0 the
 * image is downloaded when storage permission is present. Without permission, a permission bottom
 * sheet is built inside the activity's shared dialog, and its button, ad frame and runnable are
 * stored on activity fields. Other modes load the image as a bitmap with Glide and pass it to
 * ShareImageTarget for sharing.
 */
package listener

import app.util.LocaleHelper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import config.AdConfig

import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.AdsPrefs
import com.bumptech.glide.Glide

import app.ads.NativeAdLoadListener
import app.util.AppUtils

import model.EmojiCollection

class DetailClickListener(val activity: DetailActivity, val emojiCollection: EmojiCollection,val mode:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {//save
                if (AppUtils.hasStoragePermission(activity)) {
                    AppUtils.downloadEmojiImage(
                        activity,
                        emojiCollection.url,
                        AppUtils.extractImageName(emojiCollection.url),
                        activity.getString(R.string.string_save_successfully)
                    )
                } else {
                    // The layout is inflated with no parent and replaces the dialog's content on
                    // each click made without permission.
                    val view = activity.layoutInflater.inflate(R.layout.layout_bottom_sheet_permission, null)
                    activity.bottomSheetDialog.setContentView(view)
                    val sheetDialog = activity.bottomSheetDialog
                    val behavior = sheetDialog.behavior
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Built in mode 0 with this dialog's own behavior, so any drag snaps the sheet
                    // back to expanded.
                    val expandCallback = BottomSheetExpandCallback(behavior, 0)
                    val callbackDialog = activity.bottomSheetDialog
                    // register the callback only once
                    callbackDialog.behavior.addBottomSheetCallback(expandCallback)
                    LocaleHelper.applyDefaultLocale(activity)
                    activity.btnPermission = view.findViewById<ConstraintLayout>(R.id.btn_per)!!
                    val tv = view.findViewById<TextView>(R.id.tv)!!
                    // Assigning frAds here is what lets AdDismissListener mode 0 find it
                    // initialized later.
                    activity.frAds = view.findViewById<FrameLayout>(R.id.fr_native_ads)!!
                    // An ad is requested only when the app flag and the consent check both allow
                    // it. Otherwise the frame is emptied and hidden so no old ad stays visible.
                    if (AdConfig.adsEnabled && AdsPrefs.getInstance(activity).canRequestAds()) {
                        AdsManager.nativeAds().loadNative(
                            activity,
                            NativeAdLoadListener(activity, activity.frAds, 1),
                            activity.getString(R.string.native_permission2)
                        )
                    } else {
                        activity.frAds.removeAllViews()
                        AppUtils.hideView(activity.frAds)
                    }
                    tv.isSelected = true
                    // The runnable is stored for the activity to run later; all it does is show
                    // the ad frame again.
                    activity.runnable = Runnable { AppUtils.showView(activity.frAds) }
                    activity.saveEmojiToGallery()
                    activity.btnPermission.setOnClickListener(ActionClickListener(activity, 1))
                    AppUtils.hideView(activity.binding.rlNative)
                    activity.bottomSheetDialog.show()
                    // The mode 1 dismiss listener brings back the main native ad that was hidden
                    // just above once the sheet closes.
                    activity.bottomSheetDialog.setOnDismissListener(AdDismissListener(activity, 1))
                }
            }

            else -> {//share
                // Glide delivers the decoded bitmap to a mode 0 target, which treats the host as
                // DetailActivity.
                val request = Glide.with(activity).asBitmap().load(emojiCollection.url)
                request.into(ShareImageTarget(activity,0))
            }
        }
    }
}
