/*
 * Wraps a ReleaseRepository in the module's ReleaseRepositoryHolder, and throws a
 * NullPointerException if the module returns null.
 */
package app.di3;

import repository.ReleaseRepository;
import app.release.ReleaseRepositoryHolder;
import dagger.internal.Preconditions;

public final class ProvideUfFactory {
  public static ReleaseRepositoryHolder provide(InteractorModule instance,
      ReleaseRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideReleaseInteractor(repository));
  }
}
