/*
 * Sets the intro's tvStart text to the start string when invoked as a suspend function of a scope.
 * It touches a view directly, so it has to run on the main thread.
 */
package onboarding

import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The intro's last-page step, started by mode 2 of the pager callback (PageChangeCallback) in the
 * activity's scope. It runs once the page change is handled, so the button ends up reading start
 * on the last page.
 */
class IntroStartLabelTask(val activity: IntroActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.tvStart.setText(R.string.start)
    }
}
