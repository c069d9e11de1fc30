/*
 * Builds the ReleaseRepository from the progress API, the call wrapper, the PaginationSimulator,
 * the pagination handler factory and the range composer, in that order, with a
 * NullPointerException if the module returns null.
 */
package app.di3;

import repository.ReleaseRepository;
import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.PaginationSimulator;
import app.api3.ProgressApi;
import dagger.internal.Preconditions;

public final class ProvideOgFactory {
  public static ReleaseRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationSimulator paginationSimulator, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer) {
    return Preconditions.checkNotNullFromProvides(instance.provideReleaseRepository(progressApi, apiCaller, paginationSimulator, paginationHandlerFactory, paginationRangeComposer));
  }
}
