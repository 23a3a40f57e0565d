/*
 * Handles a dialog closing on MainActivity. When pageIndex is 1, exit is true, so it records an
 * exit, finishes the task's activities and ends the process with status 1. That means the native
 * ad check below only runs on other pages.
 */
package app.ads

import android.content.DialogInterface
import app.databinding.MainBinding
import app.util.AppUtils
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.nlbn.ads.util.l_2
import kotlin.system.exitProcess

class MainDismissListener(
    private val activity: MainActivity
) : DialogInterface.OnDismissListener {
    val exit = true
    override fun onDismiss(di: DialogInterface?) {
        if (activity.pageIndex == 1) {
            if (exit) {
                activity.preferenceHelper.markExit()
                activity.finishAffinity()
                exitProcess(1)
            } else {
                activity.preferenceHelper.markStay()
                activity.pageIndex = 1
            }
        }
        if (l_2.i().n()) {
            val binding = activity.binding as MainBinding
            AppUtils.showView(binding.rlNative)
        }
    }

}
