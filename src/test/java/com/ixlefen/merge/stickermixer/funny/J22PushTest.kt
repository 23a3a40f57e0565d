package com.ixlefen.merge.stickermixer.funny

import android.app.Service
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService.Companion.ACTION_NEW_TOKEN
import com.google.firebase.messaging.FirebaseMessagingService.Companion.ACTION_RECEIVE
import com.ixlefen.merge.stickermixer.funny.service.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class J22PushTest {
    @Suppress("UNCHECKED_CAST")
    private fun deliver(intent: Intent): List<String> {
        val found = Host.app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(Host.app.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, found.single().serviceInfo.name)
        ShadowLog.clear()
        Robolectric.buildService(Class.forName(found[0].serviceInfo.name) as Class<Service>, intent).create().startCommand(0, 1)
        return ShadowLog.getLogsForTag("wi").map { it.msg }
    }

    // One log line for the sender, one more each for a data payload and a notification; one for a token.
    @Test
    fun messagesAndTokenAreHandled() {
        val full = Intent(ACTION_RECEIVE).putExtra("from", "42").putExtra("k", "v").putExtra("gcm.n.title", "T").putExtra("gcm.n.body", "B")
        assertEquals(3, deliver(full).size)
        assertEquals(1, deliver(Intent(ACTION_RECEIVE).putExtra("from", "42")).size)
        assertEquals(2, deliver(Intent(ACTION_RECEIVE).putExtra("from", "42").putExtra("gcm.n.body", "B")).size)
        assertEquals(1, deliver(Intent(ACTION_NEW_TOKEN).putExtra("token", "t1")).size)
    }
}
