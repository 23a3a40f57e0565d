/*
 * Implemented by ActivityComponentImpl, whose inject sets the screen's preferenceHelper from the
 * app-wide preferences provider.
 */
package app.completemerge

import com.ixlefen.merge.stickermixer.funny.ui.completemerge.CompleteMergeActivity

/** What CompleteMergeActivity gets from its activity component: the component fills its injected fields. */
interface CompleteMergeComponent {
    fun inject(activity: CompleteMergeActivity)
}
