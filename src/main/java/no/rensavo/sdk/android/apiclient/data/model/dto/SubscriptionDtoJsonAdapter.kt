/*
 * Converts SubscriptionDto to and from a JSON object with six snake_case keys. Three child
 * adapters from Moshi cover the types: one for both strings, one shared by all three dates, and
 * one for the integer state. fromJson fills local nullable slots while it walks the keys, then
 * builds the object after the closing brace. It throws for any required key that never appeared.
 * toJson always writes all six keys in a fixed order.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateTimeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDto>() {

    /**
     * The list order fixes the indexes that selectName returns, so the when branches 0 to 5 must
     * follow this order.
     */
    private val options = JsonReader.Options.of(
        "id",
        "product_id",
        "start_date",
        "expiry_date",
        "next_billing_date",
        "state"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * This adapter is reused for the start, expiry and next billing dates. Its third argument only
     * labels lookup errors.
     */
    private val startDateAdapter = moshi.adapter<LocalDateTimeDto?>(
        LocalDateTimeDto::class.java,
        emptySet(),
        "startDate"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "state"
    )

    override fun fromJson(reader: JsonReader): SubscriptionDto {
        var id: String? = null
        var productId: String? = null
        var startDate: LocalDateTimeDto? = null
        var expiryDate: LocalDateTimeDto? = null
        var nextBillingDate: LocalDateTimeDto? = null
        var state: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id, product_id or state throws immediately. If a key
                // repeats, the last value wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "product_id",
                    reader
                )
                // Dates accept null, so a JSON null leaves the slot null, exactly as an absent key
                // would.
                2 -> startDate = startDateAdapter.fromJson(reader)
                3 -> expiryDate = startDateAdapter.fromJson(reader)
                4 -> nextBillingDate = startDateAdapter.fromJson(reader)
                5 -> state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                else -> {
                    // selectName returns -1 without consuming unknown names, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys are checked only here. For example, {"id":"a","state":1} fails on
        // productId, and the error reports it under the JSON name product_id.
        return SubscriptionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            startDate = startDate,
            expiryDate = expiryDate,
            nextBillingDate = nextBillingDate,
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("start_date")
        startDateAdapter.toJson(writer, value.startDate)
        writer.name("expiry_date")
        startDateAdapter.toJson(writer, value.expiryDate)
        writer.name("next_billing_date")
        startDateAdapter.toJson(writer, value.nextBillingDate)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionDto)"
    }
}
