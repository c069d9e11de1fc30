package app.di3;

import app.api3.PaginationHandlerFactory;
import injection.Provider;
import injection.internal.Preconditions;

public final class ProvideVgEFactory implements Provider<PaginationHandlerFactory> {
  /**
   * A module-built helper with no inputs. The result passes through checkProvidesNotNull.
   */
  public static PaginationHandlerFactory provide(RepositoryModule instance) {
    return Preconditions.checkProvidesNotNull(instance.providePaginationHandlerFactory());
  }
}
