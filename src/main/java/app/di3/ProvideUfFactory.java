package app.di3;

import app.release.ReleaseRepositoryHolder;
import injection.Provider;
import injection.internal.Preconditions;
import repository.release.ReleaseRepository;

public final class ProvideUfFactory implements Provider<ReleaseRepositoryHolder> {
  /**
   * Wraps the ReleaseRepository type that ProvideOgFactory builds. The result passes through
   * checkProvidesNotNull.
   */
  public static ReleaseRepositoryHolder provide(InteractorModule instance,
      ReleaseRepository repository) {
    return Preconditions.checkProvidesNotNull(instance.provideReleaseInteractor(repository));
  }
}
