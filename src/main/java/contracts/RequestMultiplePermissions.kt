/*
 * Requests a set of runtime permissions and returns a map from permission name to granted flag.
 * createIntent puts the names in an Intent extra. getSynchronousResult offers a ready result when
 * the input is empty or every permission is already granted. parseResult rebuilds the map from the
 * name and grant-result arrays in the returned Intent.
 */
package contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import v2.ContractResult

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>) =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): ContractResult? {
        // An empty request yields an empty map with code 1 rather than null.
        if (input.isEmpty()) return ContractResult(emptyMap<String, Boolean>(), 1)
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        return if (allGranted) {
            ContractResult(input.associateWith { true }, 1)
        } else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, @JvmSuppressWildcards Boolean> {
        // A non-OK result code, a missing Intent or either missing array all yield an empty map.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter list, so unmatched names or results are dropped.
        return permissions.filterNotNull().zip(result).toMap()
    }
}
