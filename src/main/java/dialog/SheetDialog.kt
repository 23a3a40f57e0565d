package dialog

import com.google.android.material.bottomsheet.BottomSheetDialog

/** The detail screen's permission sheet: Material's BottomSheetDialog (t7.g_2 on the result screen). */
typealias SheetDialog = BottomSheetDialog
