/*
 * Builds the TrackRepository from the progress API, the call wrapper, the PaginationSimulator, the
 * pagination handler factory and the range composer, in that order, and throws if the module
 * returns null.
 */
package app.di3;

import repository.TrackRepository;
import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.PaginationSimulator;
import app.api3.ProgressApi;
import dagger.internal.Preconditions;

public final class ProvideRgFactory {
  public static TrackRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationSimulator paginationSimulator, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackRepository(progressApi, apiCaller, paginationSimulator, paginationHandlerFactory, paginationRangeComposer));
  }
}
