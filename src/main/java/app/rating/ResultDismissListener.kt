package app.rating

import android.content.DialogInterface
import app.config.AdConfig
import app.util.AppUtils
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity

// Dismiss listener for result screen dialogs
class ResultDismissListener(
    private val activity: ResultMergeActivity,
    private val type: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (type) {
            0 -> {
                // frAds is lateinit and is only set once the permission sheet has been built
                val container = try {
                    activity.frAds
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // container is null when frAds has not been assigned yet. In that case nothing is
                // shown, even if the native permission ad is enabled.
                if (container != null && AdConfig.nativePermissionEnabled) {
                    AppUtils.show(container)
                }
            }
            // Type 1 and any other value both restore rlNative. The permission sheet and the
            // rating dialog hide rlNative while they are open.
            1 -> AppUtils.show(activity.binding.rlNative)
            else -> AppUtils.show(activity.binding.rlNative)
        }
    }
}
