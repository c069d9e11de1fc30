/*
 * Builds the CatalogRepository by passing the progress API, the call wrapper, the pagination
 * handler factory and the range composer to the module, and rejects a null result.
 */
package app.di3;

import repository.CatalogRepository;
import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.ProgressApi;
import dagger.internal.Preconditions;

public final class ProvideJgFactory {
  public static CatalogRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogRepository(progressApi, apiCaller, paginationHandlerFactory, paginationRangeComposer));
  }
}
