/*
 * NONE is one shared map whose entries are the empty ViolationFlags set, so its size is 0 and
 * every lookup finds nothing.
 */
package app.violation

/** The violations a policy allows by default: none. */
object ViolationDefaults {
    private val NONE = object : AbstractMap<String, Set<Class<*>>>() {
        override val entries: Set<Map.Entry<String, Set<Class<*>>>> get() = ViolationFlags.NONE
    }

    fun allowed(): Map<String, Set<Class<*>>> = NONE
}
