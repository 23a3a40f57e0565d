/*
 * Routes the result screen onward once its interstitial step ends: onProceed and onFallback both
 * call navigate, which switches on the kind fixed at construction.
 */
package app.rating

import android.content.Intent

import com.facebook.appevents.NextActionCallback
import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity
import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity

/**
 * Where the result screen goes once its interstitial is over (shown or not): kind 0 the
 * complete screen, 1 a new merge (this screen closes), any other kind the collection.
 */
class ResultInterstitialCallback(private val activity: ResultMergeActivity, private val kind: Int) : NextActionCallback() {
    override fun onProceed() {
        navigate()
    }

    override fun onFallback() {
        // Same destination as onProceed, so the user gets there whichever callback fires.
        navigate()
    }

    private fun navigate() {
        when (kind) {
            0 -> activity.openCompleteMerge()
            // Only this branch finishes the result screen, so back from the merge screen does not
            // return to it; the other two leave it on the stack.
            1 -> {
                activity.startActivity(Intent(activity, MergeActivity::class.java))
                activity.finish()
            }
            else -> activity.startActivity(Intent(activity, MyCollectionActivity::class.java))
        }
    }
}
