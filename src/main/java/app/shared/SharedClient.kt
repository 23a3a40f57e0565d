package app.shared

import androidx.core.app.g_2

/** The app-wide client getSharedClient makes once, over the application context's callback. */
class SharedClient(val source: g_2<Any?>, val kind: Int)
