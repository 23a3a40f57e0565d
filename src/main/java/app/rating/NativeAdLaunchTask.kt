/*
 * Runs one NativeAdLoadTask in the given scope and suspends until it finishes; an exception thrown
 * by the load is rethrown from launch.
 */
package app.rating

import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class NativeAdLaunchTask(
    private val activity: ResultMergeActivity,
    private val scope: CoroutineScope
) {

    suspend fun launch() {
        awaitAll(
            scope.async { NativeAdLoadTask(activity).load() }
        )
    }
}
