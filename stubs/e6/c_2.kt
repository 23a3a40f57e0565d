// Stand-in for the Facebook SDK's instrument report (e6.c_2): a throwable and its report type; saving writes it to the log.
package e6

import android.util.Log

class c_2(val throwable: Throwable?, val type: a_2) {

    /** Saves the report; no report store exists here, so it goes to the log. */
    fun c() {
        Log.e("InstrumentData", type.name + ": " + Log.getStackTraceString(throwable))
    }
}
