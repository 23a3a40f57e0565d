/*
 * One-method injector through which the component fills a LanguageActivity's fields.
 */
package app.language

import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity

/** What LanguageActivity gets from its activity component: the component fills its injected fields. */
interface LanguageComponent {
    fun inject(activity: LanguageActivity)
}
