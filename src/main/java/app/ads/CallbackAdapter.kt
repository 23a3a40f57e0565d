/*
 * Wraps one lambda so it can act as both an activity-result callback and a Play services task
 * success listener, forwarding each result to that lambda.
 */
package app.ads

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener

class CallbackAdapter(
    val kind: Int,
    val function: (Any?) -> Unit,
) : ActivityResultCallback<Any?>, OnSuccessListener<Any> {


    override fun onActivityResult(o: Any?) {
        // Any result that is not an ActivityResult throws ClassCastException here.
        function(o as ActivityResult)
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> function(o)
            1 -> function(o)
            2 -> function(o)
            3 -> function(o)
            else -> function(o)
        }
    }


}
