/*
 * Supplies the parts of the progress pipeline and joins them. Metadata comes from the
 * ConfigSource, each providePipe call makes a new GroupingProgressPipe, and listeners come from a
 * ListenerRegistry. createPipeline combines these with a ProgressProvider into a
 * PlayerProgressEmitter, which it returns as a Client. The receivers are passed as a Provider
 * rather than as a collection.
 */
package app.di

import config.ConfigSource
import emitter.Client
import app.listeners.ListenerRegistry
import app.media.PlayerEngineItem
import app.jaldara.ProgressProvider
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

    fun providePipe(): ProgressPipe = GroupingProgressPipe()

    fun provideReceivers(
        holder: ListenerRegistry
    ) = holder.getListeners()

    fun createPipeline(
        dispatcher: ProgressProvider,
        receivers: Provider<Collection<ProgressListener>>,
        metadataProvider: MetadataProvider<PlayerEngineItem>,
        pipe: ProgressPipe
    ): Client = PlayerProgressEmitter(
        dispatcher = dispatcher,
        receivers = receivers,
        metadataProvider = metadataProvider,
        progressPipe = pipe,
    )
}
