package app.setting

import androidx.viewbinding.ViewBinding
import app.ads.InjectedActivity
import app.preference.PreferenceHelper
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity

/** A screen's binding read in its getter form (the base's getter is not visible under that name). */
fun <B : ViewBinding> InjectedActivity<B>.getBinding(): B = binding

/** The settings screen's injected preferences read in their getter form. */
fun SettingActivity.getPreferenceHelper(): PreferenceHelper = preferenceHelper
