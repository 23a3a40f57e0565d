package b5

import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The intro's last-page step, started by mode 2 of the pager callback (androidx.viewpager2.adapter.c_2)
 * in the activity's scope. It runs once the page change is handled, so the button ends up reading
 * start on the last page. [completion] is the minifier's continuation slot (null: started fresh).
 */
class a_2(val activity: IntroActivity, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.tvStart.setText(R.string.start)
    }
}
