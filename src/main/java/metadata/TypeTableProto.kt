package metadata

/** The metadata's type table: its types, and bit 1 of [bitField] when [firstNullable] is set. */
class TypeTableProto(val typeList: List<TypeProto>, val bitField: Int = 0, val firstNullable: Int = -1)
