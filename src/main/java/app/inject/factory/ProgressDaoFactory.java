package app.inject.factory;

import app.player.interactor.PlaybackFlows;
import app.playback2.ExoPlayerPlaybackHandler;

public final class ProgressDaoFactory implements pb.a_2<PlaybackFlows> {
  private final PlaybackModule module;

  private final pb.a_2<ExoPlayerPlaybackHandler> storeSource;

  public ProgressDaoFactory(PlaybackModule module,
      pb.a_2<ExoPlayerPlaybackHandler> storeSource) {
    this.module = module;
    this.storeSource = storeSource;
  }

  public static ProgressDaoFactory create(PlaybackModule module,
      pb.a_2<ExoPlayerPlaybackHandler> storeSource) {
    return new ProgressDaoFactory(module, storeSource);
  }

  public static PlaybackFlows provideProgressDao(PlaybackModule module,
      ExoPlayerPlaybackHandler storeSource) {
    // The state dispatcher is created from the playback handler that the store source supplies.
    return nb.b_2.d(module.createStateDispatcher(storeSource));
  }

  @Override
  public PlaybackFlows get() {
    // Every call asks the store source again. Nothing is stored here.
    return provideProgressDao(module, storeSource.get());
  }
}
