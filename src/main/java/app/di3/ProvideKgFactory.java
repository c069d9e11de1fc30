package app.di3;

import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.ProgressApi;
import injection.Provider;
import injection.internal.Preconditions;
import repository.comment.CommentRepository;

public final class ProvideKgFactory implements Provider<CommentRepository> {
  /**
   * Takes the same four inputs as the actor, catalog and rating repository factories. The types
   * are distinct, so a reorder fails to compile. The result passes through checkProvidesNotNull.
   */
  public static CommentRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer) {
    return Preconditions.checkProvidesNotNull(instance.provideCommentRepository(progressApi, apiCaller, paginationHandlerFactory, paginationRangeComposer));
  }
}
