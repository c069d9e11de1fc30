/*
 * Reads and writes BannerDto JSON objects with Moshi, passing each property to an adapter taken
 * from the supplied Moshi instance. fromJson accepts keys in any order, skips unknown ones, and
 * fails if id or link is null or absent, while subtitle, title and image may be null or missing.
 * toJson writes the five keys in a fixed order and refuses a null BannerDto.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.model.BannerLinkDto

class BannerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "subtitle",
            "title",
            "link",
            "image",
        )
    /**
     * idAdapter and stringAdapter are both plain String adapters; they differ only in the name
     * passed to the lookup and in how fromJson treats their null results.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections
                .emptySet(),
            "id",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections
                .emptySet(),
            "subtitle",
        )
    private val linkAdapter: JsonAdapter<BannerLinkDto> =
        moshi.adapter(
            BannerLinkDto::class.java,
            kotlin.collections
                .emptySet(),
            "link",
        )
    /**
     * The parameterized type Map<String, String> must match the property type so that Moshi
     * returns a map adapter with string keys and values.
     */
    private val imageAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            kotlin.collections
                .emptySet(),
            "image",
        )

    override fun fromJson(reader: JsonReader): BannerDto {
        var id: String? = null
        var subtitle: String? = null
        var title: String? = null
        var link: BannerLinkDto? = null
        var image: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for id throws at once through unexpectedNull, which names
                // both the property and the JSON key along with the reader's path.
                0 ->
                    id =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 -> subtitle = stringAdapter.fromJson(reader)

                2 -> title = stringAdapter.fromJson(reader)

                3 ->
                    link =
                        linkAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "link",
                                "link",
                                reader,
                            )

                // image is nullable, so a JSON null or an absent key leaves it null without error.
                4 -> image = imageAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are caught only here, after the whole object has been read:
        // missingProperty reports id or link if it never appeared. Example: {"id":"a"} reaches
        // this point with link still null and throws for link.
        return BannerDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            subtitle = subtitle,
            title = title,
            link = link ?: throw Util.missingProperty("link", "link", reader),
            image = image,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BannerDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("link")
        // link is written through the BannerLinkDto adapter, which produces the nested JSON for
        // it.
        linkAdapter.toJson(writer, value.link)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerDto)"
}
