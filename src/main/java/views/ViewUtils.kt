/*
 * Exposes the app.util show and hide extension functions as static methods that take the view as a
 * parameter.
 */
package views

import android.view.View
import app.util.hideView as appHideView
import app.util.showView as appShowView

/** The show/hide helpers of app/util/AppUtils.kt under the views package. */
object ViewUtils {
    @JvmStatic fun hideView(view: View) = view.appHideView()
    @JvmStatic fun showView(view: View) = view.appShowView()
}
