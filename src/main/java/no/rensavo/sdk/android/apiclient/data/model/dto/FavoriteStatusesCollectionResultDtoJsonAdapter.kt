/*
 * Reads and writes FavoriteStatusesCollectionResultDto as a JSON object whose single favourites
 * key holds an array. Work on each element is delegated to a List adapter that Moshi resolves for
 * FavoriteStatusDto, so each array entry is decoded by the adapter Moshi finds for that type. The
 * key must be present and non-null, and other keys are skipped.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FavoriteStatusesCollectionResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteStatusesCollectionResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("favourites")
    /**
     * The adapter is requested with a parameterized List<FavoriteStatusDto> type, because a bare
     * List class would lose the element type.
     */
    private val favoriteStatusesAdapter:
            JsonAdapter<kotlin.collections.List<no.rensavo.sdk.android.apiclient.data.model.dto.FavoriteStatusDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteStatusDto::class.java),
            emptySet(), "favoriteStatuses")
    override fun fromJson(
        reader: JsonReader
    ): FavoriteStatusesCollectionResultDto {
        var favoriteStatuses:
                kotlin.collections.List<no.rensavo.sdk.android.apiclient.data.model.dto.FavoriteStatusDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws here. An empty array is accepted and yields an
                // empty list.
                0 -> favoriteStatuses = favoriteStatusesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("favoriteStatuses", "favourites", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields next to
                    // favourites do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without a favourites key, such as {}, throws missingProperty here.
        return FavoriteStatusesCollectionResultDto(
                favoriteStatuses = favoriteStatuses ?: throw Util.missingProperty("favoriteStatuses",
                "favourites", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteStatusesCollectionResultDto?) {
        // Null is rejected, so callers must use nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favourites")
        favoriteStatusesAdapter.toJson(writer, value.favoriteStatuses)
        writer.endObject()
    }

    /**
     * 21 characters for "GeneratedJsonAdapter(", plus 35 for the class name and 1 for ")", gives
     * the capacity of 57.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("FavoriteStatusesCollectionResultDto")
        append(')')
    }
}
