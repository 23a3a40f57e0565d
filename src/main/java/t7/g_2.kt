package t7

import com.google.android.material.bottomsheet.BottomSheetDialog

/** The minified name of Material's BottomSheetDialog. */
typealias g_2 = BottomSheetDialog
