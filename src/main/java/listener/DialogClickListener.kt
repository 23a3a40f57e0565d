/*
 * Dialog button handler whose mode picks both the type target is cast to and the action taken.
 * Only the fallback mode uses which button was pressed. Modes 0 to 2 open this app's system
 * settings page from DetailActivity, PermissionActivity or ResultMergeActivity, first calling
 * disableFor on the resume-ads manager for that activity. Mode 3 replaces the content of the
 * dialog held by target. Any other mode passes the dialog and button to a static helper.
 */
package listener

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity
import com.ixlefen.merge.stickermixer.funny.ui.permission.PermissionActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import com.facebook.login.i_2
import com.nlbn.ads.util.AdsManager
import com.vungle.ads.internal.presenter.r_2

class DialogClickListener(val target: Any,private val mode : Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(mode){
            0->{
                val activity = target as DetailActivity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package-scheme URI points the settings screen at this app, for example
                // package:<this package name>.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                AdsManager.resumeAds().disableFor(DetailActivity::class.java)
                // Started for a result with code 999. Mode 1 instead opens the settings page
                // without expecting a result.
                activity.startActivityForResult(intent, 999)
            }
            1 -> {
                val context = target as PermissionActivity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                AdsManager.resumeAds().disableFor(PermissionActivity::class.java)
                context.startActivity(intent)
            }

            2 -> {
                val activity = target as ResultMergeActivity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                AdsManager.resumeAds().disableFor(ResultMergeActivity::class.java)
                activity.startActivityForResult(intent, 999)
            }
            3->{
                val loginDialog = target as i_2
                val view = loginDialog.d( false)
                loginDialog.dialog?.setContentView(view)
                loginDialog.m?.let { loginDialog.k(it) }
            }
            else -> {
                r_2.b(target as r_2, dialog, which)
            }
        }

    }
}
