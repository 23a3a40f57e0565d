/*
 * Checks that PolicyConfig.DEFAULT starts with an empty flag set and an empty violation map.
 */
package app.policy

import org.junit.Assert.assertTrue
import org.junit.Test

class L06PolicyConfigTest {
    @Test
    fun defaultHasNoFlagsAndNoAllowedViolations() {
        val policy = PolicyConfig.DEFAULT
        assertTrue(policy.flags.isEmpty())
        assertTrue(policy.violationMap.isEmpty())
    }
}
