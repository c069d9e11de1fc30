/*
 * Holds a signed-in user's profile. Only id and msisdn are required; names, email, social id and
 * privacy flag may be null.
 */
package app.model2

data class AuthorizedUser(
    private val id: String,
    private val firstName: String?,
    private val lastName: String?,
    private val userName: String?,
    private val msisdn: String,
    private val email: String?,
    private val facebookId: String?,
    private val privateProfile: Boolean?
)
