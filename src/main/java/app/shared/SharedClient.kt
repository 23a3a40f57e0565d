package app.shared

import app.callback.ResultCallback

/** The app-wide client getSharedClient makes once, over the application context's callback. */
class SharedClient(val source: ResultCallback<Any?>, val kind: Int)
