/*
 * coroutineScope waits for every child launched in it, so callers resume only after
 * NativeAdLaunchTask's work finishes.
 */
package app.rating

import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity

import kotlinx.coroutines.coroutineScope

/** Fills the result screen's native slot (NativeAdLoadTask) and returns once the load is done. */
suspend fun loadNativeAd(activity: ResultMergeActivity) = coroutineScope {
    NativeAdLaunchTask(activity, this).launch()
}
