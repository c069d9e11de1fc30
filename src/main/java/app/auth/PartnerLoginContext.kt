package app.auth

/**
 * Where a partner login continues: the handle of the login attempt and the URL to open for it.
 */
data class PartnerLoginContext(
    val handle: String,
    val url: String,
)
