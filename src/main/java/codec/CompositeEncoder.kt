/*
 * Declares the per-element writes used inside a structure opened by Encoder.beginStructure, each
 * given the structure's descriptor and the element index, plus endStructure to close it.
 * AbstractEncoder implements the element writes. shouldEncodeElementDefault has no body here, so
 * every implementer must supply it.
 */
package codec

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface CompositeEncoder {
    fun endStructure(descriptor: SerialDescriptor)

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    fun <T> encodeSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            serializer: SerializationStrategy<T>,
            value: T
    )

    fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int)

    fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun <T> encodeNullableSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            serializer: SerializationStrategy<T>,
            value: T
    )
}
