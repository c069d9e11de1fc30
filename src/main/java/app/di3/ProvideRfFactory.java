package app.di3;

import app.progress7.ProgressUseCase;
import injection.Provider;
import injection.internal.Preconditions;
import progress2.ProgressRepository;

public final class ProvideRfFactory implements Provider<ProgressUseCase> {
  /**
   * Builds the ProgressUseCase from the ProgressRepository type that ProvideLgFactory makes. The
   * result passes through checkProvidesNotNull.
   */
  public static ProgressUseCase provide(InteractorModule instance,
      ProgressRepository progressInteractor) {
    return Preconditions.checkProvidesNotNull(instance.provideProgressInteractor(progressInteractor));
  }
}
