/*
 * Holds a required product id and two optional flags, renewable and confirmed, either of which may
 * be absent or null in JSON.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MigrationDataDto(
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "renewable")
    val isRenewable: Boolean?,
    @Json(name = "confirmed")
    val isConfirmed: Boolean?
)
