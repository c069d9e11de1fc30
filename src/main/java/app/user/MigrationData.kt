/*
 * Holds a required productId plus nullable renewable and confirmed flags.
 */
package app.user

data class MigrationData(
    val productId: String,
    val isRenewable: Boolean?,
    val isConfirmed: Boolean?
)
