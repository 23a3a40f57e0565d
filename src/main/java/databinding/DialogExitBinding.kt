/*
 * Inflates the exit dialog's layout and binds its ad frame and its quit and cancel rows as typed
 * fields. missingId is updated before each lookup, so a null that leaves the inline run block
 * leaves the right id for the exception thrown afterwards.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.stickermixer.funny.R
import views.ViewFinder

/** The home screen's exit dialog (layout dialog_exit): quit, cancel and an ad slot. */
class DialogExitBinding(
    private val rootView: ConstraintLayout,
    val frAds: FrameLayout,
    val linCancel: LinearLayout,
    val linQuit: LinearLayout
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Fails with the missing view's resource name if a required child is absent. */
        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater): DialogExitBinding {
            val view = layoutInflater.inflate(R.layout.dialog_exit, null, false)
            // Starts at fr_ads, the first id searched, so an absent ad frame is named correctly.
            var missingId = R.id.fr_ads
            run {
                val frAds = ViewFinder.findChildView(R.id.fr_ads, view) as FrameLayout? ?: return@run
                missingId = R.id.lin_cancel
                val linCancel = ViewFinder.findChildView(R.id.lin_cancel, view) as LinearLayout? ?: return@run
                missingId = R.id.lin_quit
                val linQuit = ViewFinder.findChildView(R.id.lin_quit, view) as LinearLayout? ?: return@run
                // Reached only with all three views found; this return exits inflate, not just
                // run.
                return DialogExitBinding(view as ConstraintLayout, frAds, linCancel, linQuit)
            }
            // Reached only after a failed lookup, with missingId naming the view that was absent.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
