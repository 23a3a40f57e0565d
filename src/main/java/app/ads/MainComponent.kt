/*
 * One of the per-screen interfaces that ActivityComponentImpl implements.
 */
package app.ads

import com.ixlefen.merge.stickermixer.funny.MainActivity

/** What MainActivity gets from its activity component: the component fills its injected fields. */
interface MainComponent {
    fun inject(activity: MainActivity)
}
