/*
 * Streams a RewardBalanceDto to and from JSON. Each field's value is handed to its own adapter,
 * which Moshi supplies at construction. fromJson fills local variables as keys arrive in any order
 * and builds the object only after endObject. toJson always writes id, value and metric in that
 * order.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardBalanceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardBalanceDto>() {
  /**
   * The position of each name here is the number returned by selectName, and fromJson's when cases
   * rely on it. Reordering this list means renumbering those cases; names not in the list come
   * back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "metric")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "value")

  private val metricDtoAdapter: JsonAdapter<MetricDto> = moshi.adapter(MetricDto::class.java,
      emptySet(), "metric")

  /**
   * An explicit JSON null for any field throws unexpectedNull at once. A repeated key overwrites
   * the earlier value.
   */
  override fun fromJson(reader: JsonReader): RewardBalanceDto {
    reader.beginObject()
    var id: String? = null
    var value: Int? = null
    var metric: MetricDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        2 -> {
          metric = metricDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metric",
              "metric", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so both skipName and skipValue are
          // needed to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing entirely is only detected here, so {"id":"a","metric":{}} fails with
    // missingProperty for value.
    return RewardBalanceDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value  ?: throw Util.missingProperty("value__", "value", reader),
        metric = metric  ?: throw Util.missingProperty("metric", "metric", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RewardBalanceDto?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("metric")
    metricDtoAdapter.toJson(writer, value.metric)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class name and
   * 1 for ')'.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RewardBalanceDto").append(')')
    }
}
