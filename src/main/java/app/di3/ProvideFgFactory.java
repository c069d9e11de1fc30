package app.di3;

import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.ProgressApi;
import injection.Provider;
import injection.internal.Preconditions;
import repository.actor.ActorRepository;

public final class ProvideFgFactory implements Provider<ActorRepository> {
  /**
   * Takes the same four inputs as the catalog, comment and rating factories, but no
   * PaginationSimulator. The result passes through checkProvidesNotNull.
   */
  public static ActorRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer) {
    return Preconditions.checkProvidesNotNull(instance.provideActorRepository(progressApi, apiCaller, paginationHandlerFactory, paginationRangeComposer));
  }
}
