package e0

import androidx.core.content.ContextCompat

/** The minified name of AndroidX's ContextCompat (checkSelfPermission, getDrawable). */
typealias h_2 = ContextCompat
