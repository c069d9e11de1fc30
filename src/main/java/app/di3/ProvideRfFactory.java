/*
 * Wraps a ProgressRepository in the module's ProgressUseCase, and throws a NullPointerException if
 * the module returns null.
 */
package app.di3;

import app.progress7.ProgressUseCase;
import dagger.internal.Preconditions;
import progress2.ProgressRepository;

public final class ProvideRfFactory {
  public static ProgressUseCase provide(InteractorModule instance,
      ProgressRepository progressInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgressInteractor(progressInteractor));
  }
}
