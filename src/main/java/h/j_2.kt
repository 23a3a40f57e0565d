package h

/** appcompat's AlertDialog under the minifier's name. */
typealias j_2 = androidx.appcompat.app.AlertDialog
