/*
 * Converts BannerGroupDto to and from JSON with Moshi. fromJson requires a non-null id and name,
 * accepts a null or absent banners list, and skips unknown keys. Each element of the list is
 * parsed under BannerDto's rules. toJson writes id, name and banners in that order and throws on a
 * null value.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannerGroupDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerGroupDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "banners",
        )
    /**
     * Shared by id and name; both are required, so null results from it are rejected in fromJson
     * rather than inside the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections
                .emptySet(),
            "id",
        )
    /**
     * Built from the List<BannerDto> parameterized type so each element goes through the BannerDto
     * adapter; an error in one banner propagates and fails the whole group.
     */
    private val bannersAdapter: JsonAdapter<List<BannerDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BannerDto::class.java,
            ),
            kotlin.collections
                .emptySet(),
            "banners",
        )

    override fun fromJson(reader: JsonReader): BannerGroupDto {
        var id: String? = null
        var name: String? = null
        var banners: List<BannerDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for id or name throws at once, while a missing key is found only
                // after endObject.
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )

                2 -> banners = bannersAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"g1","banners":[]} gives a missing-property error for name, while
        // {"id":"g1","name":"n"} builds a group whose banners is null.
        return BannerGroupDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            banners = banners,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BannerGroupDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("banners")
        bannersAdapter.toJson(writer, value.banners)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerGroupDto)"
}
