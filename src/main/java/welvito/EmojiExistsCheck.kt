package welvito

import android.os.CancellationSignal

import com.bumptech.glide.e_2
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel

import emojicollection.DaoQueryCallable
import emojicollection.EmojiCollectionDaoImpl

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import ph.b2_2
import ph.k_2
import ph.r0_2

import se.h_2
import se.l_2

import v1.g0_2
import v1.k0_2

class EmojiExistsCheck(
    private val viewModel: EmojiCollectionViewModel,
    private val url: String?
) {
    /**
     * Returns how many collection rows have this url; callers treat 0 as absent.
     */
    suspend fun run(): Int {
        val dao = viewModel.repository.dao as EmojiCollectionDaoImpl
        val query = g0_2.c(1, "SELECT COUNT(*) FROM emojiCollection WHERE url = ?")
        if (url == null) {
            query.m(1)
        } else {
            query.f(1, url)
        }
        // The same signal is handed to the cancel handler below, so a cancelled caller can also
        // stop the running query.
        val signal = CancellationSignal()
        val callable = DaoQueryCallable(dao, query, 0)
        val database = dao.database
        // Already inside an open transaction: run the query directly
        if (database.m() && database.j()) {
            return callable.call() as Int
        }
        com.mbridge.msdk.video.signal.communication.a_2.r(coroutineContext[k0_2.b])
        val queryContext = e_2.j(database)
        // Otherwise the caller suspends until the launched job resumes it with the count.
        return suspendCoroutineUninterceptedOrReturn { uninterceptedContinuation ->
            val continuation = k_2<Int>(1, te.d_2.b(uninterceptedContinuation))
            continuation.u()
            val block = v1.d_2(callable, continuation, null)
            var launchContext = fh.c_2.D(l_2.b, queryContext, true)
            val defaultDispatcher = r0_2.a
            // A dispatcher is added only when the context is neither the default one nor already
            // carries its own.
            if (launchContext !== defaultDispatcher && launchContext[h_2.g8] == null) {
                launchContext = launchContext.plus(defaultDispatcher)
            }
            val job = b2_2(launchContext, true)
            job.Q(1, job, block)
            // Cancelling the caller cancels both the query and the job
            continuation.w(p1.b_2(3, signal, job))
            continuation.t()
        }
    }
}
