/*
 * Tests the preferences store end to end under Robolectric. It covers DataStoreDelegate persisting
 * to datastore/settings.preferences_pb, the freezing and copying of MutablePreferences, and
 * DataStoreFactoryLambda's four kinds. Each store runs in an IO scope tied to its own Job, so
 * cancelling that Job shuts the store down before a second store opens the same file.
 */
package app.prefs

import android.app.Application
import datastore.DataStoreDelegate
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import outcomes.FailureResult
import outcomes.Result

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class L04DataStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val count = Preferences.Key<Int>("count")
    private val tags = Preferences.Key<Set<String>>("tags")

    /**
     * Each call makes a fresh delegate bound to the given Job, which lets one test open the same
     * file twice.
     */
    private fun store(job: Job) = DataStoreDelegate("settings", null, { emptyList() }, CoroutineScope(Dispatchers.IO + job))

    @Test
    fun delegateStoresFrozenResultsInItsFile() = runBlocking {
        val job = Job()
        val delegate = store(job)
        val prefs = delegate.getValue(app, String::length) as DataStoreWrapper
        // A second getValue returns the same instance, so the delegate keeps the store it built.
        assertSame(prefs, delegate.getValue(app, String::length))
        val stored = prefs.updateData { editCopy(it) { p -> p.set(count, 3); p.set(tags, setOf("a", "b")) } }
        assertEquals(3, stored[count])
        // The stored snapshot is frozen, so writing to it throws; changes go through editCopy
        // instead.
        assertThrows(IllegalStateException::class.java) { (stored as MutablePreferences).set(count, 4) }
        assertEquals(stored, prefs.data.first())
        assertTrue(File(app.filesDir, "datastore/settings.preferences_pb").isFile)
        // Cancelling and joining the Job stops the first store before another store reads the same
        // file.
        job.cancel(); job.join()

        // A new store reads the file back.
        val read = (store(Job()).getValue(app, String::length) as DataStoreWrapper).data.first()
        assertEquals(3, read[count])
        assertEquals(setOf("a", "b"), read[tags])
    }

    @Test
    fun mutablePreferencesAndEditCopy() = runBlocking {
        val frozen = MutablePreferences(mutableMapOf<Preferences.Key<*>, Any>(count to 1), frozen = true)
        assertThrows(IllegalStateException::class.java) { frozen.set(count, 2) }
        val copy = editCopy(frozen) { it.set(count, 2) }
        assertEquals(1, frozen[count])
        assertEquals(2, copy[count])
        // Setting a key to null removes its entry. A Key<Int?> with the same name reaches the same
        // entry as count.
        copy.set(Preferences.Key<Int?>("count"), null)
        assertNull(copy[count])
        val mine = mutableSetOf("x")
        copy.set(tags, mine)
        // set keeps its own copy of the set, so adding to the caller's set afterwards leaves the
        // preferences unchanged.
        mine += "y"
        assertEquals(setOf("x"), copy[tags])
        // The set that is read back is read-only as well.
        assertThrows(UnsupportedOperationException::class.java) { (copy[tags] as MutableSet<String>).add("z") }
        // Equality ignores the frozen flag.
        assertEquals(MutablePreferences(mutableMapOf<Preferences.Key<*>, Any>(count to 1), frozen = false), frozen)
        // toString puts each entry on its own line, written as key to value, inside braces.
        assertEquals("{\ncount to 1\n}", frozen.toString())
    }

    @Test
    fun factoryLambdaKinds() {
        val good = File("settings.preferences_pb")
        // Kind 0 returns the produced File as is, but a name without the .preferences_pb extension
        // throws.
        assertSame(good, DataStoreFactoryLambda({ good }, 0)())
        assertThrows(IllegalStateException::class.java) { DataStoreFactoryLambda({ File("settings") }, 0)() }
        val error = RuntimeException()
        // Kind 1 returns the error of a FailureResult, and returns any other Result itself.
        assertSame(error, DataStoreFactoryLambda({ FailureResult<Int>(error) }, 1)())
        val ok = Result<Int>()
        assertSame(ok, DataStoreFactoryLambda({ ok }, 1)())
        // Kind 2 turns the list into a set, dropping the repeated 1. Kind 3 returns the list
        // unchanged, and an SSLPeerUnverifiedException from the producer becomes an empty list.
        assertEquals(setOf(1, 2), DataStoreFactoryLambda({ listOf(1, 2, 1) }, 2)())
        assertEquals(listOf(1, 1), DataStoreFactoryLambda({ listOf(1, 1) }, 3)())
        assertEquals(emptyList<Any>(), DataStoreFactoryLambda({ throw SSLPeerUnverifiedException("x") }, 3)())
    }
}
