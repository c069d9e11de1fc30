/*
 * Keeps an ActorRepository in a private property; the class declares no members that use it.
 */
package actor


import repository.ActorRepository
class ActorRepositoryHolder(private val actorRepository: ActorRepository)
