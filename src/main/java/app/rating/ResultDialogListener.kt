package app.rating

/** The result screen's rating-dialog listener is RatingDialogActions (kind 0). */
typealias ResultDialogListener = RatingDialogActions
