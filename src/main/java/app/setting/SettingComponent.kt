/*
 * A single-method contract; the component's inject implementation does the work, and nothing here
 * runs code.
 */
package app.setting

import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity

/** What SettingActivity gets from its activity component: the component fills its injected fields. */
interface SettingComponent {
    fun inject(activity: SettingActivity)
}
