// Stand-in for Firebase Messaging's RemoteMessage: sender, data and notification read from the message's extras.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    /** The sender ("from"). */
    val from: String? get() = bundle.getString("from")

    /** The data payload: every string extra but the sender and the "google."/"gcm." keys. */
    val data: Map<String, String>
        get() {
            val result = LinkedHashMap<String, String>()
            for (key in bundle.keySet()) {
                val value = bundle.getString(key)
                if (value != null && key != "from" && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                    result[key] = value
                }
            }
            return result
        }

    /** The notification ("gcm.n.title"/"gcm.n.body", or the older "gcm.notification." keys), null when there is none. */
    val notification: Notification?
        get() {
            val title = param("title")
            val body = param("body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    private fun param(name: String): String? =
        bundle.getString("gcm.n.$name") ?: bundle.getString("gcm.notification.$name")

    class Notification(val title: String?, val body: String?)
}
