/*
 * Holds a MigrationRepository reference but defines no behaviour of its own.
 */
package app.user2



import repository.MigrationRepository
class UserSession(
    private val userRepository: MigrationRepository
) {

}
