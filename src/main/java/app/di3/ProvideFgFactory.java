/*
 * Builds the ActorRepository by handing the progress API, the call wrapper and both pagination
 * helpers to the module in that order, and rejects a null result with a NullPointerException.
 */
package app.di3;

import repository.ActorRepository;
import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.ProgressApi;
import dagger.internal.Preconditions;

public final class ProvideFgFactory {
  public static ActorRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer) {
    return Preconditions.checkNotNullFromProvides(instance.provideActorRepository(progressApi, apiCaller, paginationHandlerFactory, paginationRangeComposer));
  }
}
