/*
 * One-method injector through which the component fills a MergeActivity's fields.
 */
package app.merge

import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity

/** What MergeActivity gets from its activity component: the component fills its injected fields. */
interface MergeComponent {
    fun inject(activity: MergeActivity)
}
