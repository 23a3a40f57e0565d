/*
 * Mirrors a protobuf message with a builder. newBuilder copies a prototype's bitField and
 * nullable, the builder's fields can then be changed, and buildPartial makes a new TypeProto from
 * them.
 */
package metadata

/**
 * A type of the Kotlin metadata's type table (a protobuf message): [bitField] marks the fields
 * that are present, bit 2 the [nullable] flag.
 */
class TypeProto(val bitField: Int, val nullable: Boolean) {
    // The message declares no required fields, so every built type is initialized.
    fun isInitialized(): Boolean = true

    class Builder(var bitField: Int, var nullable: Boolean) {
        // Builds without the required-field check.
        fun buildPartial(): TypeProto = TypeProto(bitField, nullable)
    }

    companion object {
        fun newBuilder(prototype: TypeProto): Builder = Builder(prototype.bitField, prototype.nullable)
    }
}
