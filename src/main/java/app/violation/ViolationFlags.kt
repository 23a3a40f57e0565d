/*
 * The private constructor together with NONE leaves one instance; with size 0 and the empty
 * iterator, contains always returns false.
 */
package app.violation

/**
 * The shared empty set: a policy with no flags, and the entry set of the empty map
 * ViolationDefaults gives.
 */
class ViolationFlags private constructor() : AbstractSet<Nothing>() {
    override val size: Int get() = 0

    override fun iterator(): Iterator<Nothing> = ViolationRegistry.INSTANCE

    companion object {
        @JvmField
        val NONE = ViolationFlags()
    }
}
