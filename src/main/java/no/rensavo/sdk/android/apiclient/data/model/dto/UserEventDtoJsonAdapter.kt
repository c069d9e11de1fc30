/*
 * Reads and writes UserEventDto as a JSON object. fromJson walks the object once, matching each
 * name against options and storing the decoded value in a local. It then checks that the four
 * required fields were seen before constructing. toJson writes all eight names in the same order
 * as options. Five delegates cover the eight fields by type: idAdapter serves the three required
 * strings and titleAdapter the two optional ones.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateTimeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserEventDto>() {

    /**
     * Index 0 to 7 in this list is the case number used in fromJson's when, so the two must stay
     * in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "created", "action_id",
        "target_type", "target", "source_type", "source")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The created adapter is whatever the passed Moshi instance resolves for LocalDateTimeDto.
     */
    private val createdAdapter: JsonAdapter<LocalDateTimeDto?> = moshi.adapter(LocalDateTimeDto::class.java, emptySet(), "created")
    private val targetAdapter: JsonAdapter<IdDto> = moshi.adapter(IdDto::class.java, emptySet(), "target")
    /**
     * target and source resolve the same IdDto type; only target is checked for null, in fromJson.
     */
    private val sourceAdapter: JsonAdapter<IdDto?> = moshi.adapter(IdDto::class.java, emptySet(), "source")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UserEventDto {
        var id: String? = null
        var title: String? = null
        var created: LocalDateTimeDto? = null
        var actionId: String? = null
        var targetType: String? = null
        var target: IdDto? = null
        var sourceType: String? = null
        var source: IdDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> created = createdAdapter.fromJson(reader)
                // actionId and targetType reuse idAdapter; a JSON null throws with both the Kotlin
                // and the JSON name, e.g. "action_id".
                3 -> actionId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionId", "action_id", reader)
                4 -> targetType = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType", "target_type", reader)
                5 -> target = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
                // sourceType reuses the optional-string adapter, so null is kept.
                6 -> sourceType = titleAdapter.fromJson(reader)
                7 -> source = sourceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field that never appeared throws here, e.g. an event without "target"
        // fails even if every other key is present.
        return UserEventDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            created = created,
            actionId = actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
            targetType = targetType ?: throw Util.missingProperty("targetType", "target_type", reader),
            target = target ?: throw Util.missingProperty("target", "target", reader),
            sourceType = sourceType,
            source = source
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: UserEventDto?) {
        // A null DTO is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("created")
        createdAdapter.toJson(writer, value_.created)
        writer.name("action_id")
        idAdapter.toJson(writer, value_.actionId)
        writer.name("target_type")
        idAdapter.toJson(writer, value_.targetType)
        writer.name("target")
        // target is always written as an object, because the DTO cannot hold a null target.
        targetAdapter.toJson(writer, value_.target)
        writer.name("source_type")
        titleAdapter.toJson(writer, value_.sourceType)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserEventDto" + ')'
    }
}
