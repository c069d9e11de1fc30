/*
 * Gives encoders a base where each per-element write first asks shouldEncodeElement and writes
 * nothing when it returns false, otherwise calling the matching single-value write. Nullable
 * elements go through encodeNullableSerializableValue, which handles the null mark before the
 * value. Subclasses supply the filter and the primitive writes.
 */
package codec

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

abstract class AbstractEncoder : Encoder, CompositeEncoder {
    final override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        if (shouldEncodeElement(descriptor, index)) encodeString(value)
    }

    /**
     * Open, unlike the primitive element writes, so a subclass may override it; an override must
     * repeat the shouldEncodeElement check itself if it still wants elements filtered.
     */
    override fun <T> encodeSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            serializer: SerializationStrategy<T>,
            value: T
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeSerializableValue(serializer, value)
    }

    final override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        if (shouldEncodeElement(descriptor, index)) encodeInt(value)
    }

    final override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        if (shouldEncodeElement(descriptor, index)) encodeBoolean(value)
    }

    override fun <T> encodeNullableSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            serializer: SerializationStrategy<T>,
            value: T
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeNullableSerializableValue(serializer, value)
    }

    open fun <T> encodeNullableSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // A nullable serializer writes null itself, so no mark is added. For a non-nullable one,
        // null becomes encodeNull and any other value is preceded by encodeNotNullMark, mirroring
        // the mark check in AbstractDecoder.decodeNullableSerializableElement.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }
        if (value == null) encodeNull()
        else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }

    // Decides whether the element at the given index gets written.
    abstract fun shouldEncodeElement(descriptor: SerialDescriptor, index: Int): Boolean
    abstract override fun encodeBoolean(value: Boolean)
    abstract override fun <T> encodeSerializableValue(
            serializer: SerializationStrategy<T>,
            value: T
    )
    abstract override fun encodeInt(value: Int)
    abstract override fun encodeString(value: String)
}
