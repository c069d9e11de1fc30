package player.progress

import events.Client
import events.ClientResult

/**
 * Exposes a Client as a ClientResult by forwarding emit unchanged.
 */
class EmitterAdapter(private val emitter: Client) : ClientResult {
    override fun emit() {
        emitter.emit()
    }

}
