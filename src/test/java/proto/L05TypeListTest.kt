package proto

import metadata.TypeProto
import metadata.TypeTableProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class L05TypeListTest {
    private val types = List(3) { TypeProto(1, false) }

    @Test
    fun typesFromFirstNullableOnAreNullable() {
        val list = TypeList(TypeTableProto(types, bitField = 1, firstNullable = 1))
        assertSame(types[0], list.getType(0))
        for (i in 1..2) {
            assertEquals(true, list.getType(i).nullable)
            assertEquals(3, list.getType(i).bitField)
        }
        assertEquals(false, types[1].nullable)
        // Without bit 1 the index is not read.
        assertSame(types, TypeList(TypeTableProto(types, bitField = 0, firstNullable = 0)).types)
        assertThrows(IndexOutOfBoundsException::class.java) { list.getType(3) }
    }
}
