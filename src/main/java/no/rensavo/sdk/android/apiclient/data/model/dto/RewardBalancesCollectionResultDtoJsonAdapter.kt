/*
 * Converts RewardBalancesCollectionResultDto to and from JSON through its single "balances" key.
 * All element work is delegated to a list adapter obtained from Moshi, which decodes each entry as
 * a RewardBalanceDto. fromJson skips unknown keys and requires the list to be present and
 * non-null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardBalancesCollectionResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardBalancesCollectionResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("balances")

  /**
   * newParameterizedType builds the List<RewardBalanceDto> type, so Moshi returns an adapter for
   * the whole list rather than for a single element.
   */
  private val rewardBalanceDtoListAdapter: JsonAdapter<List<RewardBalanceDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardBalanceDto::class.java),
      emptySet(), "rewardBalances")

  /**
   * The declared return type is nullable, but this body either returns an object or throws.
   */
  override fun fromJson(reader: JsonReader): RewardBalancesCollectionResultDto? {
    var rewardBalances: List<RewardBalanceDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rewardBalances =
            rewardBalanceDtoListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rewardBalances", "balances", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} fails here with missingProperty, while {"balances":null} fails earlier with
    // unexpectedNull. {"balances":[]} yields an empty list.
    return RewardBalancesCollectionResultDto(
        rewardBalances = rewardBalances ?: throw Util.missingProperty("rewardBalances", "balances",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RewardBalancesCollectionResultDto?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balances")
    rewardBalanceDtoListAdapter.toJson(writer, value.rewardBalances)
    writer.endObject()
  }

  /**
   * 55 is 21 for "GeneratedJsonAdapter(", plus 33 for the class name, plus 1 for ')'.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RewardBalancesCollectionResultDto").append(')')
    }
}
