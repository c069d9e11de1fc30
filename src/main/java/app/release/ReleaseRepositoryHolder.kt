/*
 * Holds a ReleaseRepository privately and declares no other members.
 */
package app.release



import repository.ReleaseRepository
class ReleaseRepositoryHolder(
    private val releaseRepository: ReleaseRepository,
)
