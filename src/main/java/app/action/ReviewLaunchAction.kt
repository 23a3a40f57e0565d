/*
 * A one-argument function object that ignores its argument and calls onRated on a new
 * RatingDialogActions built from its activity and dialog.
 */
package app.action

import app.ads.InjectedActivity
import app.dialog.RatingDialog
import app.rating.RatingDialogActions

/**
 * What follows the store's in-app review flow once it has run: the rating counts as given, as
 * when the dialog's own thanks path closes it. kind 4 is the merge result screen (its
 * RatingDialogActions kind 0), 5 the settings screen (kind 1).
 */
class ReviewLaunchAction(
    private val kind: Int,
    private val activity: InjectedActivity<*>,
    private val dialog: RatingDialog
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            // Only 4 maps to actions kind 0; every other kind, not just 5, gets kind 1.
            4 -> RatingDialogActions(activity, dialog, 0).onRated()
            else -> RatingDialogActions(activity, dialog, 1).onRated()
        }
    }
}
