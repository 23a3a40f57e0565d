/*
 * One-method injector through which the component fills a MireLorActivity's fields.
 */
package app.mirelor

import com.ixlefen.merge.stickermixer.funny.ui.mirelor.MireLorActivity

/** What MireLorActivity gets from its activity component: the component fills its injected fields. */
interface MireLorComponent {
    fun inject(activity: MireLorActivity)
}
