/*
 * Inflates the games menu and binds its six required children to typed fields. The children are
 * searched in a fixed order inside an inline run block; a hit moves on to the next id, a miss
 * leaves the block early, and the statement after it throws for the id recorded last. inflate
 * returns a binding only when all six were found.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.stickermixer.funny.R
import views.ViewFinder

/** View binding of activity_game (the games menu). */
class ActivityGameBinding(
    private val rootView: ConstraintLayout,
    val btnBack: ImageView,
    val ctrGuess: ConstraintLayout,
    val ctrWord: ConstraintLayout,
    val frNativeAds: FrameLayout,
    val tvLevelGuess: TextView,
    val tvLevelWord: TextView
) : ViewBinding {
    /**
     * A second name for frNativeAds; both always read the same frame.
     */
    val frAds: FrameLayout get() = frNativeAds

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityGameBinding {
            // Inflated with no parent, so nothing is attached and the root's own layout attributes
            // have no container to apply to.
            val view: View = inflater.inflate(R.layout.activity_game, null, false)
            // id names the view being looked up, so the exception names the first missing one.
            var id = R.id.btn_back
            // run is inline, so the return at the end leaves inflate itself with the binding,
            // while return@run only ends this block and falls through to the throw.
            run {
                // A missing view gives null and leaves the block; a view of another class at this
                // id throws ClassCastException from the cast instead.
                val btnBack = ViewFinder.findChildView(R.id.btn_back, view) as ImageView? ?: return@run
                id = R.id.ctr_guess
                val ctrGuess = ViewFinder.findChildView(R.id.ctr_guess, view) as ConstraintLayout? ?: return@run
                id = R.id.ctr_word
                val ctrWord = ViewFinder.findChildView(R.id.ctr_word, view) as ConstraintLayout? ?: return@run
                id = R.id.fr_native_ads
                val frNativeAds = ViewFinder.findChildView(R.id.fr_native_ads, view) as FrameLayout? ?: return@run
                id = R.id.tv_level_guess
                val tvLevelGuess = ViewFinder.findChildView(R.id.tv_level_guess, view) as TextView? ?: return@run
                id = R.id.tv_level_word
                val tvLevelWord = ViewFinder.findChildView(R.id.tv_level_word, view) as TextView? ?: return@run
                // The root must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return ActivityGameBinding(
                    view as ConstraintLayout, btnBack, ctrGuess, ctrWord, frNativeAds, tvLevelGuess, tvLevelWord
                )
            }
            // Reached only after a miss; for example, if tv_level_word alone is absent, id still
            // holds R.id.tv_level_word and the message names that resource.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
