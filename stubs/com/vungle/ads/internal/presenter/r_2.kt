// Stand-in for the Vungle ad presenter (com.vungle.ads.internal.presenter.r_2): its close-confirmation dialog handlers.
package com.vungle.ads.internal.presenter

import android.content.DialogInterface

open class r_2 {

    /** The user chose to close the ad in the confirmation dialog. */
    @JvmField var closeConfirmed = false

    /** The confirmation dialog is up. */
    @JvmField var confirmDialogOpen = false

    companion object {
        /** The confirmation dialog was dismissed. */
        @JvmStatic
        fun a(presenter: r_2, dialog: DialogInterface?) {
            presenter.confirmDialogOpen = false
        }

        /** A button of the confirmation dialog: the positive one confirms closing the ad. */
        @JvmStatic
        fun b(presenter: r_2, dialog: DialogInterface?, which: Int) {
            presenter.closeConfirmed = which == DialogInterface.BUTTON_POSITIVE
        }
    }
}
