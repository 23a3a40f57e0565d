/*
 * Shows a storage-permission screen whose switch icon and action label follow the current grant
 * state. setupViews wires both click handlers, fills or empties the native ad container, and
 * builds a non-cancelable dialog that is kept for later use. onResume and
 * onRequestPermissionsResult both re-read the grant state, swap the switch drawable and call
 * updateActionText, so the screen stays in step however the grant changed. inflateBinding builds
 * the view binding by hand and throws on any missing child.
 */
package com.ixlefen.merge.stickermixer.funny.ui.permission

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.InjectedActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPermissionBinding
import dialog.DismissListener
import listener.DialogClickListener
import app.dialog.AlertBuilder
import javax.inject.Inject
import permissionui.NativeAdListener
import permissionui.PermissionClickListener
import prefs.PreferenceHelper
import app.util.AppUtils

@AndroidEntryPoint
class PermissionActivity : InjectedActivity<ActivityPermissionBinding>(8) {

    /**
     * Both are assigned in setupViews; onRequestPermissionsResult uses alert, so it relies on
     * setupViews having run first.
     */
    lateinit var builder: AlertBuilder
    lateinit var alert: AlertDialog
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    var shouldPromptOnResume = true

    /**
     * The label reads string_continue once storage permission is held and string_skip otherwise;
     * it is refreshed after each grant-state check.
     */
    fun updateActionText() {
        if (AppUtils.hasStoragePermission(this)) {
            binding.tv.text = getString(R.string.string_continue)
        } else {
            binding.tv.text = getString(R.string.string_skip)
        }
    }


    override fun setupViews() {
        binding.tv.isSelected = true
        binding.imageView2.setOnClickListener(PermissionClickListener(this,0))
        binding.btnNext.setOnClickListener(PermissionClickListener(this,1))
        // l_2.i().q is called only when u_2.f(this).c(), AdConfig.permissionAdEnabled and
        // l_2.i().n() all hold; any other combination leaves frNativeAds empty.
        if (u_2.f(this).c() && AdConfig.permissionAdEnabled) {
            if (l_2.i().n()) {
                l_2.i().q(this, NativeAdListener(this, 0), getString(
                    R.string.native_permission))
            } else {
                binding.frNativeAds.removeAllViews()
            }
        } else {
            binding.frNativeAds.removeAllViews()
        }
        // The dialog is built once: params fields d and f get the go_to_setting and
        // please_grant_all_permissions texts, it is made non-cancelable, given a
        // DialogClickListener through f and created by c; it is shown only from the permission
        // result.
        builder = AlertBuilder(this)
        val titleParams = builder.params
        titleParams.d = titleParams.a.getText(R.string.go_to_setting)
        val messageParams = builder.params
        messageParams.f = messageParams.a.getText(R.string.please_grant_all_permissions)
        builder.params.cancelable = false
        builder.f(DialogClickListener(this, 1))
        alert = builder.c()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any request code other than 1222 are ignored, including the label refresh.
        if (requestCode == 1222) {
            try {
                if (grantResults.isNotEmpty()) {
                    // Only the first entry is checked; an empty array, as after an interrupted
                    // request, changes nothing but the label.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        binding.imageView2.setImageDrawable(getDrawable(R.drawable.ic_sw_on))
                    } else {
                        // After a denial, a false rationale answer means the system will not
                        // prompt again, so the settings dialog appears only then; the dismiss
                        // listener is attached either way.
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            alert.show()
                        }
                        alert.setOnDismissListener(DismissListener(1))
                    }
                }
            } catch (e: java.lang.Exception) {
                // failures while updating the permission state are ignored
            }
            updateActionText()
        }
    }

    /**
     * Re-checks on every resume because the permission may have changed elsewhere, such as in
     * system settings, while the activity was paused.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.hasStoragePermission(this)) {
            binding.imageView2.setImageDrawable(getDrawable(R.drawable.ic_sw_on))
        } else {
            binding.imageView2.setImageDrawable(getDrawable(R.drawable.ic_sw_off))
        }
        updateActionText()

    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPermissionBinding {
        val view = layoutInflater.inflate(R.layout.activity_permission, null, false)
        // id always holds the view being looked up, so when a lookup returns null and return@run
        // exits, the exception names that view; e.g. a missing tv_name leaves id = R.id.tv_name.
        // Views whose result is discarded are still required.
        var id = R.id.btn_next
        run {
            val btnNext = AdConfig.findChildViewById(R.id.btn_next, view) as ConstraintLayout? ?: return@run
            id = R.id.fr_native_ads
            val frNativeAds = AdConfig.findChildViewById(R.id.fr_native_ads, view) as FrameLayout? ?: return@run
            id = R.id.imageView2
            val imageView2 = AdConfig.findChildViewById(R.id.imageView2, view) as ImageView? ?: return@run
            id = R.id.img_1
            AdConfig.findChildViewById(R.id.img_1, view) as ImageView? ?: return@run
            id = R.id.ll_language_setting
            AdConfig.findChildViewById(R.id.ll_language_setting, view) as ConstraintLayout? ?: return@run
            id = R.id.rl_native
            AdConfig.findChildViewById(R.id.rl_native, view) as RelativeLayout? ?: return@run
            id = R.id.toolbar
            AdConfig.findChildViewById(R.id.toolbar, view) as RelativeLayout? ?: return@run
            id = R.id.tv
            val tv = AdConfig.findChildViewById(R.id.tv, view) as TextView? ?: return@run
            id = R.id.tv_name
            AdConfig.findChildViewById(R.id.tv_name, view) as TextView? ?: return@run
            id = R.id.tv_per
            AdConfig.findChildViewById(R.id.tv_per, view) as TextView? ?: return@run
            return ActivityPermissionBinding(view as ConstraintLayout, btnNext, frNativeAds, imageView2, tv)
        }
        // a required child view was not found in the inflated layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object
}
