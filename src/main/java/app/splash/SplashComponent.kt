/*
 * A single-method contract; the component's inject implementation does the work, and nothing here
 * runs code.
 */
package app.splash

import com.ixlefen.merge.stickermixer.funny.ui.splash.SplashActivity

/** What SplashActivity gets from its activity component: the component fills its injected fields. */
interface SplashComponent {
    fun inject(activity: SplashActivity)
}
