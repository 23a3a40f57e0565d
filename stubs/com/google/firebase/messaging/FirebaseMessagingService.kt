// Stand-in for Firebase Messaging's FirebaseMessagingService: delivers a received message or a new token, given as a start intent or to handleIntent.
package com.google.firebase.messaging

import android.content.Intent
import android.os.Bundle

open class FirebaseMessagingService : g_2() {

    /** A message arrived. */
    open fun onMessageReceived(message: RemoteMessage) {}

    /** A new registration token was issued. */
    open fun onNewToken(token: String) {}

    /** ACTION_RECEIVE carries a message in its extras; ACTION_NEW_TOKEN a token under EXTRA_TOKEN; other actions are ignored. */
    override fun handleIntent(intent: Intent) {
        when (intent.action) {
            ACTION_NEW_TOKEN -> onNewToken(intent.getStringExtra(EXTRA_TOKEN) ?: "")
            ACTION_RECEIVE -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        }
    }

    companion object {
        const val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
