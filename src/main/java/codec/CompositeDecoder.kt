/*
 * Declares the per-element reads used inside a structure opened by Decoder.beginStructure, each
 * taking the structure's descriptor and the element index, plus endStructure to close it.
 * decodeElementIndex and decodeSequentially have defaults; the other members must be implemented,
 * as AbstractDecoder does for the element reads.
 */
package codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

interface CompositeDecoder {
    val serializersModule: SerializersModule

    fun endStructure(descriptor: SerialDescriptor)

    // -1 by default: no index is known up front.
    fun decodeElementIndex(descriptor: SerialDescriptor): Int = -1
    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    fun <T : Any> decodeSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            deserializer: DeserializationStrategy<T>,
            previousValue: T? = null
    ): T

    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    /**
     * Returns false unless overridden; AbstractDecoder keeps this default.
     */
    fun decodeSequentially(): Boolean = false

    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String
    fun decodeCollectionSize(descriptor: SerialDescriptor): Int

    fun <T : Any> decodeNullableSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            deserializer: DeserializationStrategy<T?>,
            previousValue: T?
    ): T?
}
