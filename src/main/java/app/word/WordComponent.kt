/*
 * A single-method contract; the component's inject implementation does the work.
 */
package app.word

import com.ixlefen.merge.stickermixer.funny.ui.word.WordActivity

/** What WordActivity gets from its activity component: the component fills its injected fields. */
interface WordComponent {
    fun inject(activity: WordActivity)
}
