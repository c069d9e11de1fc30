package app.di3;

import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.PaginationSimulator;
import app.api3.ProgressApi;
import injection.Provider;
import injection.internal.Preconditions;
import repository.release.ReleaseRepository;

public final class ProvideOgFactory implements Provider<ReleaseRepository> {
  /**
   * Takes all five inputs, like the track repository factory. The three pagination types differ,
   * so reordering fails to compile. The result passes through checkProvidesNotNull.
   */
  public static ReleaseRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationSimulator paginationSimulator, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer) {
    return Preconditions.checkProvidesNotNull(instance.provideReleaseRepository(progressApi, apiCaller, paginationSimulator, paginationHandlerFactory, paginationRangeComposer));
  }
}
