/*
 * Holds a list of TypeProto messages, taken either from a type table or from a kind code. When the
 * lowest bit of the table's bitField is set, each type at or after firstNullable is rebuilt. The
 * rebuilt type has its nullable flag set and the value 2 added to its own bitField. Types before
 * that index are kept as they are.
 */
package proto

import metadata.TypeProto
import metadata.TypeTableProto
import protobuf.MessageNotInitializedException

class TypeList {
    lateinit var types: List<TypeProto>

    constructor(typeTable: TypeTableProto) {
        var originalTypes: List<TypeProto> = typeTable.typeList

        // When the table has a first-nullable index, every type from there on is rebuilt as nullable
        if ((typeTable.bitField and 1) == 1) {
            val firstNullable = typeTable.firstNullable
            originalTypes = originalTypes.mapIndexed { index, type ->
                if (index >= firstNullable) {
                    val builder = TypeProto.newBuilder(type)
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    val nullableType = builder.buildPartial()
                    // buildPartial skips the required-field check, so the check is done here and
                    // failure throws MessageNotInitializedException.
                    if (!nullableType.isInitialized()) {
                        throw MessageNotInitializedException()
                    }
                    nullableType
                } else {
                    type
                }
            }
        }
        types = originalTypes
    }

    // For kind 1 the list is left uninitialized
    constructor(kind: Int) {
        if (kind != 1) {
            if (kind != 2) {
                types = ArrayList()
            } else {
                types = ArrayList()
            }
        }
    }

    fun getType(index: Int): TypeProto {
        return this.types[index]
    }
}
