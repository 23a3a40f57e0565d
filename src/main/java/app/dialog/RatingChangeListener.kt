/*
 * Keeps the rating dialog's title, message and icon in step with the star count on its RatingBar.
 * Each whole rating from 1 to 5 picks its own title and icon, while ratings 1 to 3 share one
 * message and ratings 4 and 5 share another. Any other value shows the 5-star set.
 */
package app.dialog

import android.widget.RatingBar
import com.ixlefen.merge.stickermixer.funny.R

class RatingChangeListener(private val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {

    /**
     * fromUser is not checked, so changes made to the bar from code update the views too.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Ratings are compared for exact equality, so a half step such as 2.5f matches no branch
        // and falls through to the final else.
        if (rating == 1f) {
            dialog!!.titleView.text = dialog!!.context.getString(R.string.string_dialog_rate_1)
            dialog!!.contentView.text =
                dialog!!.context.getString(R.string.string_content_dialog_1)

            dialog!!.iconView.setImageResource(R.drawable.ic_rate_1)
        } else if (rating == 2f) {
            dialog!!.titleView.text = dialog!!.context.getString(R.string.string_dialog_rate_2)
            dialog!!.contentView.text =
                dialog!!.context.getString(R.string.string_content_dialog_1)

            dialog!!.iconView.setImageResource(R.drawable.ic_rate_2)
        } else if (rating == 3f) {
            dialog!!.titleView.text = dialog!!.context.getString(R.string.string_dialog_rate_3)
            dialog!!.contentView.text =
                dialog!!.context.getString(R.string.string_content_dialog_1)

            dialog!!.iconView.setImageResource(R.drawable.ic_rate_3)
        } else if (rating == 4f) {
            dialog!!.titleView.text = dialog!!.context.getString(R.string.string_dialog_rate_4)
            dialog!!.contentView.text =
                dialog!!.context.getString(R.string.string_content_dialog_2)

            dialog!!.iconView.setImageResource(R.drawable.ic_rate_4)
        } else if (rating == 5f) {
            dialog!!.titleView.text = dialog!!.context.getString(R.string.string_dialog_rate_5)
            dialog!!.contentView.text =
                dialog!!.context.getString(R.string.string_content_dialog_2)

            dialog!!.iconView.setImageResource(R.drawable.ic_rate_5)
        } else {
            dialog!!.titleView.text = dialog!!.context.getString(R.string.string_dialog_rate_5)
            dialog!!.contentView.text =
                dialog!!.context.getString(R.string.string_content_dialog_2)

            dialog!!.iconView.setImageResource(R.drawable.ic_rate_5)
        }
    }

}
