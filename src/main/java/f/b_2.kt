package f

import androidx.activity.result.contract.ActivityResultContracts

/** The minified name of AndroidX's RequestPermission contract (one permission in, granted out). */
typealias b_2 = ActivityResultContracts.RequestPermission
