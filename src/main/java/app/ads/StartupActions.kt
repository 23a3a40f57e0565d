package app.ads

import com.ixlefen.merge.stickermixer.funny.MainActivity
import kotlinx.coroutines.CoroutineScope

/** StartupAdsCoroutine's first job: MainStartAction's body (the home native ad) in this coroutine. */
suspend fun CoroutineScope.mainStartAction(activity: MainActivity): Any? =
    runBody(MainStartAction(activity, null))

/** StartupAdsCoroutine's second job: WorkManagerInitAction's body in this coroutine. */
suspend fun CoroutineScope.workManagerInitAction(activity: MainActivity): Any? =
    runBody(WorkManagerInitAction(activity, null))

/** Runs a compiled coroutine body (a suspend lambda taking the scope) with this scope. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.runBody(body: Any): Any? =
    (body as suspend CoroutineScope.() -> Any?).invoke(this)
