/*
 * Wraps a no-argument function and post-processes its result by kind. Kind 0 accepts only a File
 * ending in .preferences_pb, and kind 1 unwraps a FailureResult while passing other results
 * through. Kind 2 copies an iterable into a set, dropping duplicates, and any other kind casts the
 * result to List, returning an empty list when the call throws SSLPeerUnverifiedException.
 */
package app.prefs

import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException
import outcomes.FailureResult
import outcomes.Result
import shared.FunctionBase

internal class DataStoreFactoryLambda(
    private val function: () -> Any?,
    private val kind: Int,
) : FunctionBase(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val file = function() as File
                // For example, "user.preferences_pb" passes, while "user" yields an empty
                // extension and check throws IllegalStateException.
                val extension = file.name.substringAfterLast('.', "")
                check (extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for" +
                            " Preferences file: preferences_pb"
                }
                return file
            }
            1 -> {
                val result = function() as Result<*>
                return if (result is FailureResult<*>) result.unwrap() else result
            }
            2 -> return (function() as Iterable<*>).toSet()
            else -> {
                return try {
                    function() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }
    }
}
