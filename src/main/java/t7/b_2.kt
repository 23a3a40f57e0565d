package t7

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The minified name of Material's BottomSheetBehavior.BottomSheetCallback. */
typealias b_2 = BottomSheetBehavior.BottomSheetCallback
