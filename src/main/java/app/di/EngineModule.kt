package app.di

import app.listeners.ListenerRegistry
import app.media.PlayerEngineItem
import app.jaldara.ProgressProvider
import emitter.Client
import engineconfig.ConfigSource
import javax.inject.Provider
import player.progress.GroupingProgressPipe
import player.progress.PlayerProgressEmitter
import player.progress.ProgressPipe
import progress4.MetadataProvider
import progress4.ProgressListener

class EngineModule {
    fun provideMetadataProvider(
        configSource: ConfigSource
    ): MetadataProvider<PlayerEngineItem> = configSource.metadataProvider

    /**
     * Each call creates a new GroupingProgressPipe, so share the result rather than calling this
     * repeatedly.
     */
    fun providePipe(): ProgressPipe = GroupingProgressPipe()

    /**
     * Returns the registry's listeners object as-is, without copying it.
     */
    fun provideReceivers(
        holder: ListenerRegistry
    ) = holder.listeners

    /**
     * Wires the dispatcher, listeners, metadata provider and pipe into a single
     * PlayerProgressEmitter exposed as Client.
     */
    fun createPipeline(
        dispatcher: ProgressProvider,
        receivers: a_2<Collection<ProgressListener>>,
        metadataProvider: MetadataProvider<PlayerEngineItem>,
        pipe: ProgressPipe
    ): Client = PlayerProgressEmitter(
        progressDispatcher = dispatcher,
        progressListeners = receivers,
        metadataProvider = metadataProvider,
        progressPipe = pipe,
    )
}
