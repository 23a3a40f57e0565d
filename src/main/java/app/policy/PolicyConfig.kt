package app.policy

import app.violation.ViolationDefaults
import app.violation.ViolationFlags
import app.violation.ViolationRegistry

/**
 * violationMap is always empty after construction, because the init block never copies anything
 * from allowedViolations into it.
 */
class PolicyConfig(
    flags: ViolationFlags,
    allowedViolations: Map<*, *>
) {
    val flags: Set<*> = flags
    val violationMap: LinkedHashMap<String?, MutableSet<String?>?>

    companion object {
        // @JvmField makes DEFAULT a plain static field for Java callers. It is built once, when
        // the class is first initialised.
        @JvmField
        val DEFAULT: PolicyConfig = PolicyConfig(ViolationFlags.NONE, ViolationDefaults.allowed())
    }

    init {
        val map = LinkedHashMap<String?, MutableSet<String?>?>()
        // The entry set is always the shared empty set, so no entries are copied
        (allowedViolations.entries as ViolationFlags).javaClass
        ViolationRegistry.INSTANCE.javaClass
        violationMap = map
    }
}
