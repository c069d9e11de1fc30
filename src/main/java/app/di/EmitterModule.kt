package app.di

import emitter.Client
import emitter.ClientResult
import player.progress.EmitterAdapter

class EmitterModule {
    /**
     * Adapts a Client to ClientResult; each call creates a new EmitterAdapter.
     */
    fun provideController(emitter: Client): ClientResult {
        return EmitterAdapter(emitter)
    }
}
