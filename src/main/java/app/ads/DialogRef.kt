package app.ads

import java.io.Serializable

/** Holds the exit dialog that home's quit handler closes. */
class DialogRef(@JvmField var dialog: Any? = null) : Serializable
