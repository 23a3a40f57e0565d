/*
 * Two abstract operations with no defaults, so every implementer supplies both.
 */
package locks

/** Something that can be locked and unlocked, as LockWrapper is. */
interface Lockable {
    fun lock()
    fun unlock()
}
