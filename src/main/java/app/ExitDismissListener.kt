package app

/** Home's exit-dialog dismiss listener (kind 0 of DismissHandler: the home ad slot shows again). */
typealias ExitDismissListener = app.ads.DismissHandler
