/*
 * Builds a PlayerController from four collaborators: the playback handler, the item validator, the
 * engine configuration and the playback flows, all passed to HandlerModule.createController. Each
 * collaborator is held as a provider, so nothing is created until get runs. The static
 * provideSyncManager accepts values that are already resolved.
 */
package app.inject.factory;

import engine.ItemValidator;
import app.player.config.PlayerEngineConfiguration;
import app.player.interactor.PlaybackFlows;
import app.player.interactor.PlayerController;
import app.playback2.ExoPlayerPlaybackHandler;

public final class SyncManagerFactory implements javax.inject.Provider<PlayerController> {
  private final HandlerModule module;

  private final javax.inject.Provider<ExoPlayerPlaybackHandler> progressSource;

  private final javax.inject.Provider<ItemValidator> configSource;

  private final javax.inject.Provider<PlayerEngineConfiguration> repositorySource;

  private final javax.inject.Provider<PlaybackFlows> bindingSource;

  public SyncManagerFactory(HandlerModule module,
      javax.inject.Provider<ExoPlayerPlaybackHandler> progressSource, javax.inject.Provider<ItemValidator> configSource,
      javax.inject.Provider<PlayerEngineConfiguration> repositorySource,
      javax.inject.Provider<PlaybackFlows> bindingSource) {
    this.module = module;
    this.progressSource = progressSource;
    this.configSource = configSource;
    this.repositorySource = repositorySource;
    this.bindingSource = bindingSource;
  }

  public static SyncManagerFactory create(HandlerModule module,
      javax.inject.Provider<ExoPlayerPlaybackHandler> progressSource, javax.inject.Provider<ItemValidator> configSource,
      javax.inject.Provider<PlayerEngineConfiguration> repositorySource,
      javax.inject.Provider<PlaybackFlows> bindingSource) {
    return new SyncManagerFactory(module, progressSource, configSource, repositorySource, bindingSource);
  }

  public static PlayerController provideSyncManager(HandlerModule module,
      ExoPlayerPlaybackHandler progressSource, ItemValidator configSource,
      PlayerEngineConfiguration repositorySource, PlaybackFlows bindingSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createController(progressSource, configSource, repositorySource, bindingSource));
  }

  @Override
  public PlayerController get() {
    // All four providers are resolved anew on every call, in argument order (handler, validator,
    // configuration, flows). Whether the controller and the flows end up with the same handler
    // instance therefore depends on how those providers are scoped. A null controller throws
    // NullPointerException.
    return provideSyncManager(module, progressSource.get(), configSource.get(), repositorySource.get(), bindingSource.get());
  }
}
