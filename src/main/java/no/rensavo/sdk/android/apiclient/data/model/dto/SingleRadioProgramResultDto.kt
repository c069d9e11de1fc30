/*
 * A public wrapper, unlike the internal wrappers beside it, holding one RadioProgramDto from the
 * JSON key "program".
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleRadioProgramResultDto(
  @Json(name = "program") val program: no.rensavo.sdk.android.apiclient.data.model.dto.RadioProgramDto,
)
