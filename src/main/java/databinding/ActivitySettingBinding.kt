/*
 * Wraps the settings screen's root and six controls as read-only fields built from views found
 * before construction. switchSound and adView are getters over btnSound and ctrRate, so a change
 * made through either name shows under the other, and getRoot returns the root passed in.
 */
package databinding

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The settings screen's views (layout activity_setting); SettingActivity.createBinding looks
 * them up.
 */
class ActivitySettingBinding(
    private val rootView: ConstraintLayout,
    val btnBack: ConstraintLayout,
    val btnSound: AppCompatImageButton,
    val ctrLanguage: ConstraintLayout,
    val ctrPolicy: ConstraintLayout,
    val ctrRate: ConstraintLayout,
    val ctrShare: ConstraintLayout
) : ViewBinding {

    /** The sound switch, under the name its click listener reads. */
    val switchSound: AppCompatImageButton get() = btnSound

    /** The rate row, under the name the rating dialog's actions hide once the user has rated. */
    val adView: ConstraintLayout get() = ctrRate

    override fun getRoot(): ConstraintLayout = rootView
}
