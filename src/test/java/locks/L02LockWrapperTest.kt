package locks

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class L02LockWrapperTest {
    private fun heldElsewhere(lock: ReentrantLock): Boolean {
        var got = false
        thread { got = lock.tryLock().also { if (it) lock.unlock() } }.join()
        return !got
    }

    @Test
    fun locksAndReleasesTheWrappedLock() {
        val lock = ReentrantLock()
        val wrapper: Lockable = LockWrapper(lock)
        wrapper.lock()
        assertTrue(lock.isHeldByCurrentThread)
        assertTrue(heldElsewhere(lock))
        wrapper.unlock()
        assertFalse(lock.isLocked)
        assertFalse(heldElsewhere(lock))
    }
}
