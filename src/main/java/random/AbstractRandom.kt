/*
 * Builds bounded random integers on a single abstract bit source, nextBits. nextInt(from, until)
 * picks one of three methods by range size. The Default companion forwards every call to one
 * platform instance and serializes as DefaultHolder, which resolves back to Default when read.
 */
package random

import java.io.Serializable
import platform.PlatformRandomFactory

abstract class AbstractRandom {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int = nextBits(32)

    open fun nextInt(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
        val n = until - from
        return if (n > 0 || n == Int.MIN_VALUE) {
            // A power-of-two range uses exactly the bits it needs. For example, n = 8 has 28
            // leading zeros, so it takes 31 - 28 = 3 bits, giving values 0 to 7.
            if ((n and -n) == n) {
                nextBits(31 - n.countLeadingZeroBits()) + from
            } else {
                var bits: Int
                var v: Int
                do {
                    bits = nextInt() ushr 1
                    v = bits % n
                } while (bits - v + (n - 1) < 0)
                v + from
            }
        } else {
            // The range is wider than Int.MAX_VALUE, so full ints are drawn until one falls in
            // [from, until).
            var number: Int
            do {
                number = nextInt()
            } while (number !in from..<until)
            number
        }
    }

    open fun nextPositiveInt(): Int = nextInt(0, 2147418112)

    // Default instance; every call is delegated to the platform implementation
    companion object Default : AbstractRandom(), Serializable {
        @JvmField
        val platform: AbstractRandom = PlatformRandomFactory.createRandom()

        object DefaultHolder : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }

        private fun writeReplace(): Any = DefaultHolder

        override fun nextBits(bitCount: Int): Int = platform.nextBits(bitCount)

        override fun nextInt(): Int = platform.nextInt()

        override fun nextInt(from: Int, until: Int): Int = platform.nextInt(from, until)

        override fun nextPositiveInt(): Int = platform.nextPositiveInt()
    }
}
