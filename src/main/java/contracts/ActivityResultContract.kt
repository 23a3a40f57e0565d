/*
 * Defines a contract that builds a launch Intent from an input and turns a result code and Intent
 * into an output.
 */
package contracts

import android.content.Intent
import androidx.activity.ComponentActivity
import v2.ContractResult

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(
        context: ComponentActivity,
        input: I
    ): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Defaults to null unless a subclass overrides it with a ready ContractResult.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): ContractResult? = null
}
