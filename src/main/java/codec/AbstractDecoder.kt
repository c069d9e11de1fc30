/*
 * Gives decoders a base where each per-element read in a structure goes straight to the matching
 * single-value read, ignoring the descriptor and index. Subclasses supply the primitive reads, the
 * not-null mark check and decodeSerializableValue. Serializable elements pass through
 * decodeSerializableValueWithPrevious, which by default drops the previous value.
 */
package codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

abstract class AbstractDecoder : Decoder, CompositeDecoder {
    /**
     * The element reads pass no index on, so elements must be read in the order the input holds
     * them.
     */
    final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    override fun <T : Any> decodeSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            deserializer: DeserializationStrategy<T>,
            previousValue: T?
    ): T = decodeSerializableValueWithPrevious(deserializer, previousValue)

    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()
    abstract override fun decodeNull(): Nothing?

    final override fun <T : Any> decodeNullableSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            deserializer: DeserializationStrategy<T?>,
            previousValue: T?
    ): T? {
        // A nullable deserializer handles null itself, so the mark is read only for non-nullable
        // ones; when the mark reports absent, decodeNull supplies the null.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark()) {
            decodeSerializableValueWithPrevious(deserializer, previousValue)
        } else {
            decodeNull()
        }
    }

    /**
     * Wrapper around [decodeSerializableValue] that allows overriding behavior when reading value with previous value.
     */
    open fun <T : Any?> decodeSerializableValueWithPrevious(deserializer: DeserializationStrategy<T>, previousValue: T?): T =
            decodeSerializableValue(deserializer)

    abstract override fun decodeBoolean(): Boolean
    abstract override fun decodeInt(): Int
    abstract override fun decodeString(): String
    abstract override fun decodeNotNullMark(): Boolean
    abstract override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T
}
