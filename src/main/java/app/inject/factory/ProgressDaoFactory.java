/*
 * Provides PlaybackFlows by passing an ExoPlayerPlaybackHandler to
 * PlaybackModule.createStateDispatcher. The handler comes from its provider on each get call, so
 * the scoping of that provider decides whether different flows share one handler. A null result
 * throws NullPointerException.
 */
package app.inject.factory;

import app.player.interactor.PlaybackFlows;
import app.playback2.ExoPlayerPlaybackHandler;

public final class ProgressDaoFactory implements javax.inject.Provider<PlaybackFlows> {
  private final PlaybackModule module;

  private final javax.inject.Provider<ExoPlayerPlaybackHandler> storeSource;

  public ProgressDaoFactory(PlaybackModule module,
      javax.inject.Provider<ExoPlayerPlaybackHandler> storeSource) {
    this.module = module;
    this.storeSource = storeSource;
  }

  public static ProgressDaoFactory create(PlaybackModule module,
      javax.inject.Provider<ExoPlayerPlaybackHandler> storeSource) {
    return new ProgressDaoFactory(module, storeSource);
  }

  public static PlaybackFlows provideProgressDao(PlaybackModule module,
      ExoPlayerPlaybackHandler storeSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createStateDispatcher(storeSource));
  }

  @Override
  public PlaybackFlows get() {
    return provideProgressDao(module, storeSource.get());
  }
}
