package app.di3;

import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.ProgressApi;
import injection.Provider;
import injection.internal.Preconditions;
import repository.catalog.CatalogRepository;

public final class ProvideJgFactory implements Provider<CatalogRepository> {
  /**
   * Takes the same four inputs as the actor, comment and rating repository factories. The types
   * are distinct, so a reorder fails to compile. The result passes through checkProvidesNotNull.
   */
  public static CatalogRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer) {
    return Preconditions.checkProvidesNotNull(instance.provideCatalogRepository(progressApi, apiCaller, paginationHandlerFactory, paginationRangeComposer));
  }
}
