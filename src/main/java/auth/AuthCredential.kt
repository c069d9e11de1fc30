package auth

import java.util.Date

/**
 * The bearer credential the SDK signs its requests with; sub is the user it belongs to.
 */
data class AuthCredential(
    val accessToken: String,
    val refreshToken: String? = null,
    val expires: Date? = null,
    val sub: String? = null,
    val clientId: String? = null,
)
