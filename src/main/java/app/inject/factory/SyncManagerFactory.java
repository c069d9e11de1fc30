package app.inject.factory;

import app.player.config.PlayerEngineConfiguration;
import data.ItemValidator;
import app.player.interactor.PlaybackFlows;
import app.player.interactor.PlayerController;
import app.playback2.ExoPlayerPlaybackHandler;

/**
 * Builds the player controller from four other providers. None of their results is stored, so each
 * get() asks all four again.
 */
public final class SyncManagerFactory implements pb.a_2<PlayerController> {
  private final HandlerModule module;

  private final pb.a_2<ExoPlayerPlaybackHandler> progressSource;

  private final pb.a_2<ItemValidator> configSource;

  private final pb.a_2<PlayerEngineConfiguration> repositorySource;

  private final pb.a_2<PlaybackFlows> bindingSource;

  public SyncManagerFactory(HandlerModule module,
      pb.a_2<ExoPlayerPlaybackHandler> progressSource, pb.a_2<ItemValidator> configSource,
      pb.a_2<PlayerEngineConfiguration> repositorySource,
      pb.a_2<PlaybackFlows> bindingSource) {
    this.module = module;
    this.progressSource = progressSource;
    this.configSource = configSource;
    this.repositorySource = repositorySource;
    this.bindingSource = bindingSource;
  }

  public static SyncManagerFactory create(HandlerModule module,
      pb.a_2<ExoPlayerPlaybackHandler> progressSource, pb.a_2<ItemValidator> configSource,
      pb.a_2<PlayerEngineConfiguration> repositorySource,
      pb.a_2<PlaybackFlows> bindingSource) {
    return new SyncManagerFactory(module, progressSource, configSource, repositorySource, bindingSource);
  }

  public static PlayerController provideSyncManager(HandlerModule module,
      ExoPlayerPlaybackHandler progressSource, ItemValidator configSource,
      PlayerEngineConfiguration repositorySource, PlaybackFlows bindingSource) {
    // The arguments go to the module in this fixed order: playback handler, item validator, engine
    // configuration, then playback flows.
    return nb.b_2.d(module.createController(progressSource, configSource, repositorySource, bindingSource));
  }

  @Override
  public PlayerController get() {
    // Java evaluates these arguments left to right. If one source throws, the sources after it are
    // never asked.
    return provideSyncManager(module, progressSource.get(), configSource.get(), repositorySource.get(), bindingSource.get());
  }
}
