/*
 * Holds a user's identifier and optional first name, last name and user name.
 */
package app.model2

data class User(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val userName: String?
)
