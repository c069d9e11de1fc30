/*
 * Maps SubscriptionsCollectionResultDto to a JSON object with one "subscriptions" array. Each
 * element goes through a list adapter that Moshi builds from the List<SubscriptionDto> type.
 * Reading skips unknown keys and requires the array, and writing emits only that key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionsCollectionResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionsCollectionResultDto>() {

    private val options = JsonReader.Options.of("subscriptions")

    /**
     * The parameterized type lets Moshi find the element adapter for SubscriptionDto. An empty
     * array yields an empty list, but a JSON null throws.
     */
    private val subscriptionListAdapter = moshi.adapter<List<SubscriptionDto>>(
        Types.newParameterizedType(List::class.java, SubscriptionDto::class.java),
        emptySet(),
        "subscriptions"
    )

    override fun fromJson(reader: JsonReader): SubscriptionsCollectionResultDto {
        var subscriptions: List<SubscriptionDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subscriptions = subscriptionListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)

                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence of the key is detected only after endObject, so an input such as {} throws
        // missingProperty here.
        return SubscriptionsCollectionResultDto(
            subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionsCollectionResultDto?) {
        // Null input is refused; wrap with nullSafe() for nullable writes.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptions")
        subscriptionListAdapter.toJson(writer, value.subscriptions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionsCollectionResultDto)"
    }
}
