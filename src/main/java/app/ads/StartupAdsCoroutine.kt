/*
 * Runs MainActivity's startup work as four concurrent async jobs in the given scope and suspends
 * until all of them finish. The jobs are banner setup, mainStartAction, workManagerInitAction and
 * a preload of the game-list native ad. awaitAll resumes with the first failure, so an exception
 * in any job fails the whole call.
 */
package app.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.view.ViewGroup
import app.config.AdConfig
import app.databinding.MainBinding
import app.nativead.NativeAdCallback
import app.util.AppUtils
import com.ixlefen.merge.stickermixer.funny.MainActivity
import com.ixlefen.merge.stickermixer.funny.R
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.u_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class StartupAdsCoroutine(
    private val activity: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        val job3 = scope.async {
            val context = activity
            // If banners are off in AdConfig or either library check is false, view1 and the
            // banner container are hidden and no banner loads.
            if (!AdConfig.bannerAllEnabled || !u_2.f(context).c() || !l_2.i().n()) {
                val binding = activity.binding as MainBinding
                AppUtils.hideView(binding.view1)
                val binding2 = activity.binding as MainBinding
                AppUtils.hideView(binding2.banner)
            } else {
                val config = dd.e_2().apply {
                    this.a = context.getString(R.string.banner_all)
                    this.b = 2

                    val interval =
                        FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
                    this.d = interval
                    this.c = interval
                }

                l_2.i().p(
                    context, context.findViewById<ViewGroup>(R.id.banner),
                    context.findViewById<ViewGroup>(R.id.shimmer), config
                )
            }
        }

        val job1 = scope.async { mainStartAction(activity) }
        val job2 = scope.async { workManagerInitAction(activity) }
        val job4 = scope.async {
            // The preload only runs when no game-list ad is cached yet and u_2.f(activity).c() is
            // true.
            if (AdConfig.nativeListGameAd == null && u_2.f(activity).c()) {
                l_2.i().q(
                    activity,
                    NativeAdCallback(3),
                    activity.getString(R.string.native_list_game)
                )
            }
        }

        awaitAll(job1, job3, job2, job4)
    }
}
