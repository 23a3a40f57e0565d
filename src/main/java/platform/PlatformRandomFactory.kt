/*
 * Builds a new ThreadLocalRandomProvider on every call; no instance is cached here.
 */
package platform

import random.AbstractRandom
import random.ThreadLocalRandomProvider

/** Picks the random source AbstractRandom.Default forwards to: one java.util.Random per thread. */
object PlatformRandomFactory {
    fun createRandom(): AbstractRandom = ThreadLocalRandomProvider()
}
