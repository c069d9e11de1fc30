/*
 * Converts ProductDto to and from a JSON object with snake_case keys, one field at a time.
 * fromJson walks the object once, matches each key against a fixed option table, decodes its value
 * with one of four shared delegate adapters and keeps it in a local. It builds the DTO only after
 * the object closes, so absent required keys are reported at the end. toJson writes every field
 * back under the same keys in a fixed order. The delegates are looked up once, from the Moshi
 * instance given to the constructor, and reused on every call.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDto>() {
    /**
     * Index order here drives the when branches below. selectName returns the position of a
     * matched key ("id" is 0, "type" is 4, "lock_interval_unit" is 12) or -1 for any other key, so
     * reordering or inserting names shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "surface_id", "type", "recurring_price", "recurring_interval", "recurring_interval_unit", "trial_price", "trial_interval", "trial_interval_unit", "lock_interval", "lock_interval_unit")

    /**
     * Non-null String adapter shared by the four required text keys: id, name, surface_id and
     * recurring_interval_unit.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Same String lookup, typed nullable; used for description and both interval unit keys, where
     * null is a legal value.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Primitive int lookup shared by the required keys type, recurring_price and
     * recurring_interval.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * Boxed Integer lookup so optional numbers can be null; shared by trial_price, trial_interval
     * and lock_interval.
     */
    private val trialPriceAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "trialPrice")

    /**
     * Expects the reader at an object start. Every local starts null, so after the loop null means
     * the key never appeared; a key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProductDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var surfaceId: String? = null
        var type: Int? = null
        var recurringPrice: Int? = null
        var recurringInterval: Int? = null
        var recurringIntervalUnit: String? = null
        var trialPrice: Int? = null
        var trialInterval: Int? = null
        var trialIntervalUnit: String? = null
        var lockInterval: Int? = null
        var lockIntervalUnit: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Name and value are both consumed so the loop stays aligned on the next key,
                    // e.g. {"id":"p1","extra":[1,2]} skips the whole array.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key given an explicit null fails here at once, naming both the Kotlin
                // and JSON field, before any missing-key check.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // No elvis here: description stays null whether the key is absent or its value is
                // null.
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> surfaceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("surfaceId", "surface_id", reader)
                4 -> type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> recurringPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recurringPrice", "recurring_price", reader)
                6 -> recurringInterval = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recurringInterval", "recurring_interval", reader)
                7 -> recurringIntervalUnit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recurringIntervalUnit", "recurring_interval_unit", reader)
                // Trial and lock fields are optional; null or absent both leave them null.
                8 -> trialPrice = trialPriceAdapter.fromJson(reader)
                9 -> trialInterval = trialPriceAdapter.fromJson(reader)
                10 -> trialIntervalUnit = descriptionAdapter.fromJson(reader)
                11 -> lockInterval = trialPriceAdapter.fromJson(reader)
                12 -> lockIntervalUnit = descriptionAdapter.fromJson(reader)
            }
        }
        // Runs before the DTO is built, so a missing required key is reported only after the whole
        // object is consumed.
        reader.endObject()
        // A required local still null here means its key never appeared, and missingProperty
        // raises an error naming it.
        return ProductDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description,
                surfaceId = surfaceId
                        ?: throw Util.missingProperty("surfaceId", "surface_id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                recurringPrice = recurringPrice
                        ?: throw Util.missingProperty("recurringPrice", "recurring_price", reader),
                recurringInterval = recurringInterval
                        ?: throw Util.missingProperty("recurringInterval", "recurring_interval", reader),
                recurringIntervalUnit = recurringIntervalUnit
                        ?: throw Util.missingProperty("recurringIntervalUnit", "recurring_interval_unit", reader),
                trialPrice = trialPrice,
                trialInterval = trialInterval,
                trialIntervalUnit = trialIntervalUnit,
                lockInterval = lockInterval,
                lockIntervalUnit = lockIntervalUnit
        )
    }

    /**
     * Refuses a null DTO instead of writing JSON null; callers that need nulls wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, dto: ProductDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys go out in the option-table order. Nullable fields pass through the nullable
            // adapters so a null value can still be written.
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, dto.id)
            writer.name("name")
            stringAdapter.toJson(writer, dto.name)
            writer.name("description")
            descriptionAdapter.toJson(writer, dto.description)
            writer.name("surface_id")
            stringAdapter.toJson(writer, dto.surfaceId)
            writer.name("type")
            intAdapter.toJson(writer, dto.type)
            writer.name("recurring_price")
            intAdapter.toJson(writer, dto.recurringPrice)
            writer.name("recurring_interval")
            intAdapter.toJson(writer, dto.recurringInterval)
            writer.name("recurring_interval_unit")
            stringAdapter.toJson(writer, dto.recurringIntervalUnit)
            writer.name("trial_price")
            trialPriceAdapter.toJson(writer, dto.trialPrice)
            writer.name("trial_interval")
            trialPriceAdapter.toJson(writer, dto.trialInterval)
            writer.name("trial_interval_unit")
            descriptionAdapter.toJson(writer, dto.trialIntervalUnit)
            writer.name("lock_interval")
            trialPriceAdapter.toJson(writer, dto.lockInterval)
            writer.name("lock_interval_unit")
            descriptionAdapter.toJson(writer, dto.lockIntervalUnit)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 32 is the exact result length: 21 for the prefix, 10 for the type name and 1
        // for the closing parenthesis.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("ProductDto").append(')').toString()
    }
}
