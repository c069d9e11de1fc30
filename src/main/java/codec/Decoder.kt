/*
 * Declares single-value reads, a not-null mark check paired with decodeNull for optional values,
 * and beginStructure, which returns a CompositeDecoder for reading a structure's elements.
 */
package codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface Decoder {
    fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder

    fun decodeBoolean(): Boolean
    fun decodeInt(): Int

    fun decodeNull(): Nothing?

    fun decodeString(): String
    fun decodeNotNullMark(): Boolean

    fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T
}
