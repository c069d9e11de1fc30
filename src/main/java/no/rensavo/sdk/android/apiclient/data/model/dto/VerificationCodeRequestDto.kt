package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import logging.logError

/**
 * The request model for a verification code
 *
 * @param userId - The user to Verify
 */
@JsonClass(generateAdapter = true)
internal class VerificationCodeRequestDto(
    @Json(name = "user_id")
    val userId: String? = null,
    @Json(name = "msisdn")
    val msisdn: String? = null
) {
    init {
        // This only logs; an instance with both values null is still built.
        if (userId == null && msisdn == null) logError { "Either userId or msisdn must not be null" }
    }
}
