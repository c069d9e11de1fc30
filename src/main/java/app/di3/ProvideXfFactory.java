package app.di3;

import app.track.TrackRepositoryHolder;
import injection.Provider;
import injection.internal.Preconditions;
import repository.track.TrackRepository;

public final class ProvideXfFactory implements Provider<TrackRepositoryHolder> {
  /**
   * Wraps the TrackRepository type that ProvideRgFactory builds. The result passes through
   * checkProvidesNotNull.
   */
  public static TrackRepositoryHolder provide(InteractorModule instance,
      TrackRepository repository) {
    return Preconditions.checkProvidesNotNull(instance.provideTrackInteractor(repository));
  }
}
