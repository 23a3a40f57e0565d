package listener

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import t7.b_2
import t7.g_2

/**
 * Modes 0 and 1 expect a BottomSheetBehavior and call H with STATE_EXPANDED when a drag starts;
 * other modes expect g_2 and cancel it once hidden.
 */
class BottomSheetExpandCallback(val target: Any,val mode : Int) : b_2() {
    /**
     * No mode does anything here.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
       when(mode){
           0 ->{

           }
           1 ->{

           }

           else -> {}
       }
    }


    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when(mode){
            0 ->{
                if(newState == BottomSheetBehavior.STATE_DRAGGING){
                    val behavior = target as BottomSheetBehavior<*>
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            1 ->{
                if(newState == BottomSheetBehavior.STATE_DRAGGING){
                    val behavior = target as BottomSheetBehavior<*>
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            else ->{
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    val dialog = target as g_2
                    dialog.cancel()
                }
            }
        }

    }

}
