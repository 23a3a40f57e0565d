package bf

import java.io.Serializable

/**
 * A holder of one value (a captured local under the minifier's name): home's quit handler reads
 * the exit dialog from b.
 */
class e0_2(@JvmField var b: Any? = null) : Serializable
