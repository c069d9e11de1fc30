package actor

/**
 * Holds an ActorRepository; the class adds no behaviour of its own.
 */
internal class ActorRepositoryHolder(private val actorRepository: ActorRepository)
