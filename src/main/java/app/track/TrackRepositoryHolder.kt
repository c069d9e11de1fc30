/*
 * Holds one TrackRepository, passed in through the constructor and kept private.
 */
package app.track


import repository.TrackRepository
class TrackRepositoryHolder(
    private val trackRepository: TrackRepository
)
