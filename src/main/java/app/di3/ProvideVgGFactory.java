package app.di3;

import app.api3.PaginationSimulator;
import injection.Provider;
import injection.internal.Preconditions;

public final class ProvideVgGFactory implements Provider<PaginationSimulator> {
  /**
   * Takes no inputs. The result passes through checkProvidesNotNull.
   */
  public static PaginationSimulator provide(RepositoryModule instance) {
    return Preconditions.checkProvidesNotNull(instance.provideSimulator());
  }
}
