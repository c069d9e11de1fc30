/*
 * Converts MigrationDataDto to and from a JSON object with the keys product_id, renewable and
 * confirmed. Only product_id is enforced: a null value throws during the scan, and an absent key
 * throws after endObject. The two flags share one nullable Boolean adapter and pass null through
 * in both directions.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MigrationDataDtoJsonAdapter(
        moshi: Moshi) : JsonAdapter<MigrationDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "renewable",
            "confirmed")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "productId")
    /**
     * The boxed Boolean class is used so that this adapter can return null, which both optional
     * flags rely on.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRenewable")
    override fun fromJson(reader: JsonReader): MigrationDataDto {
        var productId: String? = null
        var isRenewable: Boolean? = null
        var isConfirmed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // product_id is the only key that gets a null check while it is being read.
                0 -> productId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productId", "product_id", reader)
                // There is no null check here, so both a JSON null and a missing key leave the
                // flag null; for example, {"product_id":"p"} gives isRenewable = null.
                1 -> isRenewable = booleanAdapter.fromJson(reader)
                2 -> isConfirmed = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing productId can throw here. The flags are passed through as they were read,
        // whether or not they were set.
        return MigrationDataDto(
                productId = productId ?: throw Util.missingProperty("productId", "product_id",
                reader),
                isRenewable = isRenewable,
                isConfirmed = isConfirmed
        )
    }

    override fun toJson(writer: JsonWriter, value: MigrationDataDto?) {
        // A null value is rejected, so nullSafe() is needed to write a null MigrationDataDto.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("renewable")
        // Null flags go through the nullable adapter as well, and whether their key then appears
        // in the output depends on the writer's serializeNulls setting.
        booleanAdapter.toJson(writer, value.isRenewable)
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value.isConfirmed)
        writer.endObject()
    }

    /**
     * The capacity is 38: 21 characters for the prefix, 16 for "MigrationDataDto" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("MigrationDataDto")
        append(')')
    }
}
