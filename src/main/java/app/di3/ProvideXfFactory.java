/*
 * Wraps a TrackRepository in the module's TrackRepositoryHolder, and throws a NullPointerException
 * if the module returns null.
 */
package app.di3;

import repository.TrackRepository;
import app.track.TrackRepositoryHolder;
import dagger.internal.Preconditions;

public final class ProvideXfFactory {
  public static TrackRepositoryHolder provide(InteractorModule instance,
      TrackRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackInteractor(repository));
  }
}
