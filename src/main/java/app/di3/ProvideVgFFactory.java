package app.di3;

import app.api3.PaginationRangeComposer;
import injection.Provider;
import injection.internal.Preconditions;

public final class ProvideVgFFactory implements Provider<PaginationRangeComposer> {
  /**
   * Takes nothing but the module. The result passes through checkProvidesNotNull.
   */
  public static PaginationRangeComposer provide(RepositoryModule instance) {
    return Preconditions.checkProvidesNotNull(instance.provideRangeComposer());
  }
}
