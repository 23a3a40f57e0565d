/*
 * Forwards lock and unlock to the wrapped Lock; subclasses may override only lock.
 */
package locks

import java.util.concurrent.locks.Lock

open class LockWrapper(val lock: Lock) : Lockable {
    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
