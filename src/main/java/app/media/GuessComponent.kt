/*
 * One-method injector through which the component fills a GuessActivity's fields.
 */
package app.media

import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity

/** What GuessActivity gets from its activity component: the component fills its injected fields. */
interface GuessComponent {
    fun inject(activity: GuessActivity)
}
