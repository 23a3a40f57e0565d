/*
 * Receives Firebase Cloud Messaging callbacks. For each message it reads the sender, then the data
 * payload only if it is non-empty, then the notification only if it is present, calling b_2.a and
 * a_2 around each step. A new token only leads to an a_2 call with an empty argument array.
 */
package com.ixlefen.merge.stickermixer.funny.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import wi.a_2
import wi.b_2
import java.util.Objects

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val logger = b_2.a
        logger.b()
        remoteMessage.from
        a_2.a()
        if (remoteMessage.data.size > 0) {
            logger.b()
            Objects.toString(remoteMessage.data)
            a_2.a()
        }
        if (remoteMessage.notification != null) {
            logger.b()
            remoteMessage.notification!!
            a_2.a()
        }
    }

    override fun onNewToken(token: String) {
        a_2.a(arrayOfNulls<Any>(0))
    }
}
