/*
 * One listener class serves the collection screen's buttons, and the kind fixed at creation picks
 * what a tap does. The sample path wraps the two constants in a Serializable EmojiCollection and
 * sends it under the "dataObj" extra.
 */
package e5

import android.content.Intent
import android.view.View

import com.ixlefen.merge.stickermixer.funny.ui.detail.DetailActivity
import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity

import database.EmojiCollection

/**
 * The collection screen's buttons: kind 0 is back (the screen's own back path), any other kind
 * the sample button, which opens the detail of the bundled sample pair (no address: the detail
 * shows img_sample).
 */
class CollectionClickListener(private val activity: MyCollectionActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> {
                val intent = Intent(activity, DetailActivity::class.java)
                // The id keeps its default of 0, the same as a row that was never saved.
                intent.putExtra("dataObj", EmojiCollection(SAMPLE_LEFT, SAMPLE_RIGHT, ""))
                activity.startActivity(intent)
            }
        }
    }

    companion object {
        const val SAMPLE_LEFT = "1f600"
        const val SAMPLE_RIGHT = "1f60d"
    }
}
