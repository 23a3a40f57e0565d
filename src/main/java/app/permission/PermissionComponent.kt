/*
 * One-method injector through which the component fills a PermissionActivity's injected fields.
 */
package app.permission

import com.ixlefen.merge.stickermixer.funny.ui.permission.PermissionActivity

/** What PermissionActivity gets from its activity component: the component fills its injected fields. */
interface PermissionComponent {
    fun inject(activity: PermissionActivity)
}
