/*
 * A single-method contract; the component's implementation of inject does the work, and nothing
 * here runs code.
 */
package app.rating

import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity

/** What ResultMergeActivity gets from its activity component: the component fills its injected fields. */
interface ResultMergeComponent {
    fun inject(activity: ResultMergeActivity)
}
