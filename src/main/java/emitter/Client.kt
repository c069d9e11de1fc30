package emitter

/** The player progress emitter: start() begins observing the player and handing progress on. */
interface Client {
    fun start()
}

/** What the progress broker's controller starts the emitter through. */
interface ClientResult {
    fun emit()
}
