package contract

import androidx.activity.result.contract.ActivityResultContracts

/** The start-an-activity-for-its-result contract home's launchers register. */
typealias StartForResult = ActivityResultContracts.StartActivityForResult
