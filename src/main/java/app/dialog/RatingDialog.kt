/*
 * Builds a non-cancelable rating dialog that opens at five stars. Tapping Rate reports the chosen
 * whole-star rating through RatingDialogListener, and tapping Later reports onCancel. Its text and
 * icon views are public so that RatingChangeListener can rewrite them each time the bar changes.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlefen.merge.stickermixer.funny.R

class RatingDialog(context: Context) : Dialog(
    context, R.style.CustomAlertDialog
) {
    internal val context: Context
    var listener: RatingDialogListener? = null
    public val titleView: TextView
    public val contentView: TextView
    public val ratingBar: RatingBar
    public val iconView: ImageView

    init {
        this.context = context
        setContentView(R.layout.dialog_rating_app)
        val window = window!!
        val lp = window.attributes
        lp.width = WRAP_CONTENT
        lp.height = WRAP_CONTENT
        window.attributes = lp
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Touches outside the dialog do not close it, and with setCancelable(false) below, the
        // back key does not close it either.
        setCanceledOnTouchOutside(false)
        titleView = findViewById(R.id.tvTitle)
        contentView = findViewById(R.id.tvContent)
        ratingBar = findViewById(R.id.rtb)
        iconView = findViewById(R.id.imgIcon)
        val btnRate = findViewById<ConstraintLayout>(R.id.btn_rate)
        val btnLater = findViewById<Button>(R.id.btnLater)
        // The rating is set before the change listener is attached, so no callback fires for it.
        // That is why the lines after the listener set the 5-star title, message and icon by hand.
        ratingBar.rating = 5f
        setCancelable(false)
        btnRate.setOnClickListener {
            if (listener != null) {
                // toInt truncates, so a bar at 4.5 reports 4.
                listener!!.onRating(
                    ratingBar.rating.toInt()
                )
            }
        }
        btnLater.setOnClickListener {
            if (listener != null) {
                listener!!.onCancel()
            }
        }

        ratingBar.onRatingBarChangeListener = RatingChangeListener(this)

        titleView.text = context.getString(R.string.string_dialog_rate_5)
        contentView.text =
            context.getString(R.string.string_content_dialog_2)

        iconView.setImageResource(R.drawable.ic_rate_5)
    }

    /** The dialog's views are all in its layout, so a lookup here never answers null. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
