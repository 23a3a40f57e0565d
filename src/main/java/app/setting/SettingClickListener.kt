/*
 * Handles clicks on the settings screen, with the behaviour fixed by the action number given at
 * construction: 0 closes the screen, and any other value flips the stored sound setting and its
 * switch image.
 */
package app.setting

import android.view.View
import app.databinding.SettingBinding
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity

class SettingClickListener(private val activity: SettingActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each instance serves one view, because the action never changes after the listener is
        // built.
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Toggles the sound switch and stores the new state
                if (!activity.getPreferenceHelper().isSoundEnabled()) {
                    (activity.getBinding() as SettingBinding).switchSound.setBackgroundResource(R.drawable.ic_switch_on)
                    activity.getPreferenceHelper().putBoolean("switch_sound", true)
                } else {
                    (activity.getBinding() as SettingBinding).switchSound.setBackgroundResource(R.drawable.ic_switch_off)
                    activity.getPreferenceHelper().putBoolean("switch_sound", false)
                }
            }
        }
    }
}
