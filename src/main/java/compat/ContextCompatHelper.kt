package compat

/** ContextCompat under another name (checkSelfPermission). */
typealias ContextCompatHelper = androidx.core.content.ContextCompat
