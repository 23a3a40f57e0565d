/*
 * A single-method contract; the component's implementation of inject does the work, and nothing
 * here runs code.
 */
package app.resultguess

import com.ixlefen.merge.stickermixer.funny.ui.resultguess.ResultGuessActivity

/** What ResultGuessActivity gets from its activity component: the component fills its injected fields. */
interface ResultGuessComponent {
    fun inject(activity: ResultGuessActivity)
}
