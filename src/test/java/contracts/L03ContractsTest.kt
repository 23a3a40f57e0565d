package contracts

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.ComponentActivity
import androidx.activity.result.IntentSenderRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class L03ContractsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val perms = RequestMultiplePermissions()
    private val extra = "androidx.activity.result.contract.extra.PERMISSIONS"

    @Test
    fun requestMultiplePermissions() {
        val intent = perms.createIntent(activity, arrayOf(CAMERA))
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.action)
        assertEquals(listOf(CAMERA), intent.getStringArrayExtra(extra)!!.toList())

        assertEquals(emptyMap<String, Boolean>(), perms.getSynchronousResult(activity, emptyArray())!!.value)
        assertNull(perms.getSynchronousResult(activity, arrayOf(CAMERA, RECORD_AUDIO)))
        shadowOf(activity.application).grantPermissions(CAMERA)
        assertNull(perms.getSynchronousResult(activity, arrayOf(CAMERA, RECORD_AUDIO)))
        assertEquals(mapOf(CAMERA to true), perms.getSynchronousResult(activity, arrayOf(CAMERA))!!.value)

        val answer = Intent().putExtra(extra, arrayOf(CAMERA, RECORD_AUDIO, CAMERA))
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED))
        assertEquals(mapOf(CAMERA to false, RECORD_AUDIO to false), perms.parseResult(Activity.RESULT_OK, answer))
        answer.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(PERMISSION_GRANTED))
        assertEquals(mapOf(CAMERA to true), perms.parseResult(Activity.RESULT_OK, answer))
        assertEquals(emptyMap<String, Boolean>(), perms.parseResult(Activity.RESULT_CANCELED, answer))
        assertEquals(emptyMap<String, Boolean>(), perms.parseResult(Activity.RESULT_OK, null))
        assertEquals(emptyMap<String, Boolean>(), perms.parseResult(Activity.RESULT_OK, Intent()))
    }

    @Test
    fun startIntentSenderForResult() {
        val contract = StartIntentSenderForResult()
        val sender = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        val intent = contract.createIntent(activity, IntentSenderRequest.Builder(sender).build())
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.action)
        val request = intent.getParcelableExtra<IntentSenderRequest>("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST")
        assertEquals(sender, request!!.intentSender)
        assertNull(contract.getSynchronousResult(activity, request))

        val data = Intent("x")
        val result = contract.parseResult(Activity.RESULT_CANCELED, data)
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        assertSame(data, result.data)
    }
}
