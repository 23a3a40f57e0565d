/*
 * Bottom sheet callback whose mode decides how target is cast and what happens. In modes 0 and 1,
 * starting a drag forces the sheet straight back to expanded, so the user cannot drag it closed.
 * Other modes cancel the dialog once the sheet reaches the hidden state.
 */
package listener

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Modes 0 and 1 expect a BottomSheetBehavior and call H with STATE_EXPANDED when a drag starts;
 * other modes expect a BottomSheetDialog and cancel it once hidden.
 */
class BottomSheetExpandCallback(val target: Any,val mode : Int) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Slide offsets are ignored in every mode; only state changes cause any action.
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
                    // This cast throws ClassCastException if a mode 0 or 1 callback was built with
                    // anything other than a BottomSheetBehavior.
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
                    val dialog = target as BottomSheetDialog
                    // Cancelling, unlike a plain dismiss, also fires any cancel listener set on
                    // the dialog before it is dismissed.
                    dialog.cancel()
                }
            }
        }

    }

}
