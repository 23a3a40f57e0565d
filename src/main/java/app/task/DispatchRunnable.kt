package app.task

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.e0_2
import com.google.firebase.messaging.t_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.mediationsdk.z_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import app.task.k_2
import java.io.IOException
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.json.JSONException

/** Runs one of several posted tasks on [target], chosen by [code]. */
class DispatchRunnable(
    private val target: Any,
    private val code: Int
) : Runnable {

    override fun run() {
        // Codes with no branch of their own, including 2, fall to the final else.
        when (code) {
            0 -> {
                val task = target as k_2
                val runnable = androidx.core.app.g_2(task, 18)
                (task.d as k7.j_2).g(runnable)
            }
            1 -> {
                (target as CarouselLayoutManager).w()
            }
            3 -> {
                // c is cleared before the branch. If the drag helper reports true from g(), a(b)
                // runs again. Otherwise x(b) runs only when h is 2.
                val tracker = target as t7.d_2
                tracker.c = false
                val behavior = tracker.e as SideSheetBehavior<*>
                val dragHelper = behavior.i
                if (dragHelper != null && dragHelper.g()) {
                    tracker.a(tracker.b)
                } else if (behavior.h == 2) {
                    behavior.x(tracker.b)
                }
            }
            4 -> {
                (target as k8.d_2).t(true)
            }
            5 -> {
                val delegate = target as k8.k_2
                val popupShowing = delegate.h.isPopupShowing
                // The popup state is read once, then used for both t() and m so they agree.
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            6 -> {
                (target as TextInputLayout).f.requestLayout()
            }
            7 -> {
                (target as ma.c_2).b(false)
            }
            8 -> {
                val queue = target as t_2
                // Locking the deque stops other code that locks it from changing it while it is
                // joined.
                synchronized(queue.d as ArrayDeque<*>) {
                    val editor = (queue.a as SharedPreferences).edit()
                    val key = queue.b as String
                    val builder = StringBuilder()
                    // Each item is followed by the separator, including the last. For example,
                    // items "a" and "b" with separator "," are stored as "a,b,".
                    for (item in queue.d as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(queue.c as String)
                    }
                    // commit() writes synchronously while the lock is still held.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            9 -> {
                val request = target as e0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " finishing."
                )
                // After the log, the pending task completes with a null result.
                request.b.trySetResult(null)
            }
            10 -> {
                (target as CountDownLatch).countDown()
            }
            11 -> {
                val nativeAd = target as LevelPlayNativeAd
                // The compare-and-set lets only the first run look up the manager and resolve the
                // placement. Later runs reuse d and b.
                if (nativeAd.g.compareAndSet(false, true)) {
                    val adManager = z_2.a().b()
                    nativeAd.d = adManager
                    if (adManager != null) {
                        adManager.a(nativeAd)
                        val placements = z_2.a().f.c.a
                        val placement = if (placements == null) {
                            null
                        } else {
                            val placementName = nativeAd.a
                            if (!TextUtils.isEmpty(placementName)) {
                                // If the name is empty or unknown, b() supplies the placement
                                // instead.
                                placements.a(placementName) ?: placements.b()
                            } else {
                                placements.b()
                            }
                        }
                        nativeAd.b = Placement(placement)
                    }
                }
                val loadManager = nativeAd.d
                if (loadManager != null) {
                    loadManager.a(nativeAd.b)
                } else {
                    val listener = nativeAd.c
                    if (listener != null) {
                        listener.onAdLoadFailed(
                            nativeAd,
                            ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad")
                        )
                    }
                }
            }
            12 -> {
                val testSuite = target as com.ironsource.mediationsdk.testSuite.a_2
                // The children are cleared and the view is detached from the activity's container
                // when a() still returns the activity. c is always nulled afterwards.
                testSuite.c?.removeAllViews()
                val activity = testSuite.a.get()
                if (activity != null) {
                    val container = activity.container
                    container?.removeView(testSuite.c)
                }
                testSuite.c = null
            }
            13 -> {
                (target as com.ironsource.mediationsdk.testSuite.e.b_2).f = true
            }
            14 -> {
                (target as com.ironsource.mediationsdk.testSuite.c.a_2).onUIReady()
            }
            15 -> {
                (target as com.ironsource.mediationsdk.testSuite.e.b_2.b).onUIReady()
            }
            16 -> {
                // Sets the ads flag when this app's package is listed in package_apps.json
                val context = target as com.nlbn.ads.util.j_2
                var json: String? = null
                try {
                    val stream = context.assets.open("package_apps.json")
                    val bytes = ByteArray(stream.available())
                    stream.read(bytes)
                    stream.close()
                    json = String(bytes, charset("UTF-8"))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val packageName = context.applicationContext.packageName
                // If the asset could not be read, json stays null and the flag is left unchanged.
                if (json != null) {
                    try {
                        val array = JSONArray(json)
                        for (i in 0 until array.length()) {
                            if (Objects.equals(array.getString(i), packageName)) {
                                com.nlbn.ads.util.l_2.b = true
                                return
                            }
                        }
                        // A valid list without this package leaves the flag unchanged, while
                        // malformed JSON sets it to false.
                        return
                    } catch (e: JSONException) {
                        com.nlbn.ads.util.l_2.b = false
                    }
                }
            }
            17 -> {
                UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            }
            18 -> {
                BiddingBaseManager.a(target as BiddingBaseManager)
            }
            19 -> {
                LoadOperationState.a(target as LoadOperationState)
            }
            20 -> {
                ShowOperationState.c(target as ShowOperationState)
            }
            21 -> {
                BannerView.a(target as BannerView)
            }
            22 -> {
                ScarBannerContainer.a(target as ScarBannerContainer)
            }
            23 -> {
                (target as IUnityAdsInitializationListener).onInitializationComplete()
            }
            24 -> {
                be.b_2.a(target as be.b_2)
            }
            else -> {
                com.vungle.ads.internal.util.h_2.a(target as com.vungle.ads.internal.util.h_2)
            }
        }
    }
}
