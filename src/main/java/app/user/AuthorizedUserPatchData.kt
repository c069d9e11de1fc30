/*
 * Profile fields for a user update; all default to null, so any subset can be set.
 */
package app.user

data class AuthorizedUserPatchData(
    val firstName: String? = null,
    val lastName: String? = null,
    val userName: String? = null,
    val email: String? = null,
    val facebookAccessToken: String? = null,
    val privateProfile: Boolean? = null
)
