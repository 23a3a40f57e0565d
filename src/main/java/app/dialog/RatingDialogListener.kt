/*
 * Routes the rating dialog's outcomes to a host through default methods.
 */
package app.dialog

/**
 * What the rating dialog tells its host: onRating (the rate button, with the stars given) and
 * onCancel (later). Hosts name the steps in their own words, so each step has two names, one
 * delegating to the other; an implementation overrides one name of each pair: the review request
 * (requestReview / onRate) and the close without rating (onLater / onDismiss).
 */
interface RatingDialogListener {
    /** Four or five stars go on to the store's in-app review; fewer are thanked for and closed. */
    fun onRating(rating: Int) {
        // Three stars, for example, go to onRated, while four reach requestReview through onRate.
        if (rating >= 4) onRate() else onRated()
    }

    fun onCancel() {
        onDismiss()
    }

    /**
     * The two names of each pair call each other, so one of them must be overridden for the call
     * to end.
     */
    fun onRate() {
        requestReview()
    }

    fun requestReview() {
        onRate()
    }

    fun onDismiss() {
        onLater()
    }

    fun onLater() {
        onDismiss()
    }

    /** Thanks the user, records the rating and closes the dialog. */
    fun onRated()
}
