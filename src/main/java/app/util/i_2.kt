package app.util

import android.view.View

/** The minifier's names of the show/hide helpers. */
object i_2 {
    @JvmStatic fun u(view: View) = view.showView()
    @JvmStatic fun k(view: View) = view.hideView()
}
