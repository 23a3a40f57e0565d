package app.ads

import com.google.android.gms.tasks.OnSuccessListener

class CallbackAdapter(
    val kind: Int,
    val function: (Any?) -> Unit,
) : androidx.activity.result.b_2, OnSuccessListener<Any> {


    override fun a(o: Any?) {
        // A value of any other type throws ClassCastException. onSuccess passes its value on
        // uncast.
        function(o as androidx.activity.result.a_2)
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
