package random

import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class L01RandomTest {
    /** Answers each nextBits call with the next scripted int, cut to the bits asked for. */
    private class Scripted(vararg ints: Int) : AbstractRandom() {
        val left = ArrayDeque(ints.toList())
        val asked = ArrayList<Int>()
        override fun nextBits(bitCount: Int): Int {
            asked += bitCount
            return left.removeFirst() ushr (32 - bitCount)
        }
    }

    @Test
    fun rangeBranches() {
        assertThrows(IllegalArgumentException::class.java) { Scripted().nextInt(5, 5) }
        // A power-of-two width takes just enough bits: 8 values need 3.
        Scripted(-1).let { assertEquals(17, it.nextInt(10, 18)); assertEquals(listOf(3), it.asked) }
        // Otherwise modulo of a 31-bit draw; a draw that would bias the result is redrawn.
        Scripted(25).let { assertEquals(7, it.nextInt(5, 15)) }
        Scripted(-1, 25).let { assertEquals(7, it.nextInt(5, 15)); assertEquals(listOf(32, 32), it.asked) }
        // Wider than Int.MAX_VALUE: full ints until one falls inside.
        Scripted(Int.MIN_VALUE, 5).let { assertEquals(5, it.nextInt(-2_000_000_000, 2_000_000_000)) }
        // Exactly 2^31 values: 31 bits.
        Scripted(-1).let { assertEquals(-1, it.nextInt(Int.MIN_VALUE, 0)); assertEquals(listOf(31), it.asked) }
        Scripted(24).let { assertEquals(12, it.nextPositiveInt()) }
    }

    @Test
    fun defaultGivesCompleteScores() {
        // CompleteMerge's three scores: Default.nextInt(80, 101), 80..100 inclusive.
        val seen = List(3000) { AbstractRandom.Default.nextInt(80, 101) }.toSet()
        assertEquals((80..100).toSet(), seen)
        val bits = List(500) { AbstractRandom.Default.nextBits(4) }.toSet()
        assertEquals((0..15).toSet(), bits)
        assertEquals(0, AbstractRandom.Default.nextBits(0))
    }

    @Test
    fun defaultStaysOneInstanceThroughSerialization() {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(AbstractRandom.Default) }
        val back = ObjectInputStream(bytes.toByteArray().inputStream()).readObject()
        assertSame(AbstractRandom.Default, back)
    }
}
