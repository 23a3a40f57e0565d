/*
 * One-method injector through which the component fills an IntroActivity's fields.
 */
package app.intro

import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity

/** What IntroActivity gets from its activity component: the component fills its injected fields. */
interface IntroComponent {
    fun inject(activity: IntroActivity)
}
