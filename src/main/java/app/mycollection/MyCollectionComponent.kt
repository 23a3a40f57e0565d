/*
 * One-method injector through which the activity component fills a MyCollectionActivity's injected
 * fields.
 */
package app.mycollection

import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity

/** What MyCollectionActivity gets from its activity component: the component fills its injected fields. */
interface MyCollectionComponent {
    fun inject(activity: MyCollectionActivity)
}
