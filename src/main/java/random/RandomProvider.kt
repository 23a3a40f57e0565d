/*
 * Adapts any java.util.Random to AbstractRandom by drawing its bits from nextInt; each subclass
 * decides which Random supplies them.
 */
package random

import java.util.Random

/** An AbstractRandom drawing its bits from a java.util.Random. */
abstract class RandomProvider : AbstractRandom() {
    abstract val random: Random

    // The upper bitCount bits of the next int; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
