/*
 * One-method injector through which the component fills a GameActivity's fields.
 */
package app.game

import com.ixlefen.merge.stickermixer.funny.ui.game.GameActivity

/** What GameActivity gets from its activity component: the component fills its injected fields. */
interface GameComponent {
    fun inject(activity: GameActivity)
}
