/*
 * Inflates the language screen and binds its back and Done buttons, two ad frames and the language
 * list as @JvmField fields. The three getters only give frAds, layoutNative and btnDone second
 * names, and each always returns the same view. inflate searches the five ids in order inside an
 * inline run block and, at the first null, throws naming the id it was looking for.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.stickermixer.funny.R
import views.ViewFinder

/** View binding of activity_language (LanguageActivity). */
class LanguageBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnBack: ImageView,
    @JvmField val btnDone: TextView,
    @JvmField val frAds: FrameLayout,
    @JvmField val layoutNative: FrameLayout,
    @JvmField val lvLanguage: RecyclerView
) : ViewBinding {

    /** The native ad container, as the ad listeners name it. */
    val adContainer: FrameLayout get() = frAds

    /** The frame around the ad container. */
    val adFrame: FrameLayout get() = layoutNative

    /** The Done button, as LanguageItemClickListener names it. */
    val doneButton: TextView get() = btnDone

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        // Inflates the layout and fails with the missing view's resource name if a required child is absent
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LanguageBinding {
            // No parent is given and nothing is attached; the root gets no parent layout params.
            val view = inflater.inflate(R.layout.activity_language, null, false)
            // Set to the first id searched, so a missing back button is reported as btn_back.
            var id = R.id.btn_back
            // Because run is inline, the return inside exits inflate; return@run only ends the
            // block.
            run {
                // A null result means the view is absent; a view there of another class throws
                // ClassCastException at the cast instead.
                val btnBack = ViewFinder.findChildView(R.id.btn_back, view) as ImageView? ?: return@run
                id = R.id.btn_done
                val btnDone = ViewFinder.findChildView(R.id.btn_done, view) as TextView? ?: return@run
                id = R.id.fr_ads
                val frAds = ViewFinder.findChildView(R.id.fr_ads, view) as FrameLayout? ?: return@run
                id = R.id.layout_native
                val layoutNative = ViewFinder.findChildView(R.id.layout_native, view) as FrameLayout? ?: return@run
                id = R.id.lv_language
                // The list is bound only by id; nothing here sets its adapter.
                val lvLanguage = ViewFinder.findChildView(R.id.lv_language, view) as RecyclerView? ?: return@run
                return LanguageBinding(view as ConstraintLayout, btnBack, btnDone, frAds, layoutNative, lvLanguage)
            }
            // For example, with lv_language absent, id was moved to R.id.lv_language before its
            // lookup, so the message names that resource.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
