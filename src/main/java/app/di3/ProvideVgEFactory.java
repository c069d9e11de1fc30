/*
 * Returns the module's PaginationHandlerFactory, throwing a NullPointerException on null.
 */
package app.di3;

import app.api3.PaginationHandlerFactory;
import dagger.internal.Preconditions;

public final class ProvideVgEFactory {
  public static PaginationHandlerFactory provide(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaginationHandlerFactory());
  }
}
