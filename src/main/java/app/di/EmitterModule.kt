/*
 * Provides a ClientResult by wrapping a Client in EmitterAdapter.
 */
package app.di

import emitter.ClientResult
import emitter.Client
import player.progress.EmitterAdapter

class EmitterModule {
    fun provideController(emitter: Client): ClientResult {
        return EmitterAdapter(emitter)
    }
}
