/*
 * Declares single-value writes, null handling and beginStructure, which returns a CompositeEncoder
 * for writing a structure's elements.
 */
package codec

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

interface Encoder {
    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    val serializersModule: SerializersModule

    fun encodeNull()

    fun encodeBoolean(value: Boolean)

    fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    /**
     * Ignores collectionSize and opens an ordinary structure, so a format that needs the size
     * written must override this.
     */
    fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    // Writes nothing by default.
    fun encodeNotNullMark() {}

    fun encodeInt(value: Int)

    fun encodeString(value: String)
}
