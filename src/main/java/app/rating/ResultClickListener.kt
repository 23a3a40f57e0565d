/*
 * Handles every click on the result screen, picking the action from the type given at
 * construction. Type 0 ends in activity.openCompleteMerge, 4 in MyCollectionActivity, 2 in
 * MergeActivity, 1 and 6 leave the screen, 3 shares the image, 5 saves it or builds a permission
 * sheet, and any other type requests storage permission. Types 0, 2 and 4 may show an interstitial
 * with a ResultInterstitialCallback in place of navigating here. AdConfig.mergeClickCount is
 * shared state that outlives each listener and activity.
 */
package app.rating

import app.util.LocaleHelper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ads.NativeAdLoadListener
import listener.BottomSheetExpandCallback
import listener.ShareImageTarget
import app.check.AdGate
import app.config.AdConfig
import app.util.AppUtils
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import com.nlbn.ads.util.l_2
import com.bumptech.glide.Glide
import com.nlbn.ads.util.u_2

// Click listener for the result screen
class ResultClickListener(
    private val activity: ResultMergeActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The interstitial needs all three conditions; if any fails, openCompleteMerge
                // runs at once.
                if (AdConfig.interDetailEnabled && l_2.i().n() && u_2.f(activity).c()) {
                    l_2.i().o(activity, activity.getString(R.string.inter_detail), ResultInterstitialCallback(activity, 0))
                } else {
                    activity.openCompleteMerge()
                }
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                // The interstitial is shown only on a certain click count, then the counter resets
                AdConfig.mergeClickCount++
                val showAt = if (l_2.i().n()) 2 else 1
                if (AdConfig.mergeClickCount == showAt && AdGate.canShow(activity)) {
                    // Even at showAt, a failed AdGate check or a disabled interMerge flag falls
                    // back to opening MergeActivity.
                    if (AdConfig.interMergeEnabled && u_2.f(activity).c()) {
                        l_2.i().o(activity, activity.getString(R.string.inter_merge), ResultInterstitialCallback(activity, 1))
                    } else {
                        activity.startActivity(Intent(activity, MergeActivity::class.java))
                        activity.finish()
                    }
                } else {
                    activity.startActivity(Intent(activity, MergeActivity::class.java))
                    activity.finish()
                }
                val resetAt = if (l_2.i().n()) 2 else 3
                if (AdConfig.mergeClickCount == resetAt) {
                    AdConfig.mergeClickCount = 0
                }
            }
            3 -> {
                val path = activity.imagePath
                // Glide loads the image at imagePath as a Bitmap and passes it to ShareImageTarget
                // with type 1 asynchronously, so onClick returns before loading ends.
                val builder = Glide.with(activity).asBitmap().load(path)
                builder.into(ShareImageTarget(activity, 1))
            }
            4 -> {
                if (AdConfig.interDetailEnabled && l_2.i().n() && u_2.f(activity).c()) {
                    l_2.i().o(activity, activity.getString(R.string.inter_detail), ResultInterstitialCallback(activity, 2))
                } else {
                    activity.startActivity(Intent(activity, MyCollectionActivity::class.java))
                }
            }
            5 -> {
                if (AppUtils.hasStoragePermission(activity)) {
                    val path = activity.imagePath
                    val fileName = AppUtils.getFileName(path)
                    val message = activity.getString(R.string.string_save_successfully)
                    AppUtils.saveImage(activity, path, fileName, message)
                } else {
                    // Ask for storage permission in an expanded bottom sheet
                    val viewDialog = activity.layoutInflater.inflate(R.layout.layout_bottom_sheet_permission, null)
                    activity.bottomSheetDialog.setContentView(viewDialog)
                    val sheetDialog = activity.bottomSheetDialog
                    // getBehavior creates the behaviour on demand.
                    val behavior = sheetDialog.behavior
                    behavior.state = 3
                    val expandCallback = BottomSheetExpandCallback(behavior, 1)
                    val callbackDialog = activity.bottomSheetDialog
                    // The callback is added only if it is not registered yet.
                    callbackDialog.behavior.addBottomSheetCallback(expandCallback)
                    LocaleHelper.applyDefaultLocale(activity)
                    // The button and the ad frame are stored on the activity so later code can
                    // reach them: ResultDelayedTask type 1 and the type 7 click below.
                    activity.btnPermission = viewDialog.findViewById<View>(R.id.btn_per) as ConstraintLayout
                    // The !! throws NullPointerException if the inflated sheet has no R.id.tv.
                    val tv = viewDialog.findViewById<TextView>(R.id.tv)!!
                    val frAds = viewDialog.findViewById<View>(R.id.fr_native_ads) as FrameLayout
                    activity.frAds = frAds
                    if (AdConfig.nativePermissionEnabled && u_2.f(activity).c()) {
                        val adsManager = l_2.i()
                        val adUnit = activity.getString(R.string.native_permission2)
                        adsManager.q(activity, NativeAdLoadListener(activity, frAds, 2), adUnit)
                    } else {
                        frAds.removeAllViews()
                        AppUtils.hide(frAds)
                    }
                    tv.isSelected = true
                    // The runnable is stored before startPermissionAnimation is called; its type 1
                    // branch starts activity.animation on the button set above.
                    activity.animationRunnable = ResultDelayedTask(activity, 1)
                    activity.startPermissionAnimation()
                    // The button routes back to this class with type 7, which falls into the else
                    // branch.
                    activity.btnPermission.setOnClickListener(ResultClickListener(activity, 7))
                    // rlNative stays hidden while the sheet is open; the dismiss listener with
                    // type 1 shows it again.
                    AppUtils.hide(activity.binding.rlNative)
                    activity.bottomSheetDialog.show()
                    activity.bottomSheetDialog.setOnDismissListener(ResultDismissListener(activity, 1))
                }
            }
            6 -> {
                activity.startActivity(MainActivity.newIntent(activity))
                activity.finish()
            }
            else -> {
                // Any type outside 0 to 6, in practice 7 from the sheet button, hides the sheet's
                // ad frame; activity.frAds must already have been set by type 5, or reading it
                // throws.
                AppUtils.hide(activity.frAds)
                // Storage permission is requested only on API 32 and below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                    && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                ) {
                    // On newer API levels, or when permission is already granted, nothing is
                    // requested and the click only hides the frame.
                    activity.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1222)
                }
            }
        }
    }
}
