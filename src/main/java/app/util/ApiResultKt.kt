/*
 * Two kotlinx.serialization helpers for nullable and String serializers.
 */
package app.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Wraps only non-nullable serializers, so applying it twice doesn't nest NullableSerializer.
 */
fun <T : Any> KSerializer<T>.nullable(): KSerializer<T?> = if (!this.descriptor.isNullable) NullableSerializer(this) else this as KSerializer<T?>
fun String.Companion.emptyString(): KSerializer<String> = StringSerializer
