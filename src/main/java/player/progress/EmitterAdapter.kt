/*
 * Wraps a Client so that emit() on ClientResult starts it.
 */
package player.progress

import emitter.ClientResult
import emitter.Client

class EmitterAdapter(private val emitter: Client) : ClientResult {
    override fun emit() {
        emitter.start()
    }

}
