/*
 * Builds the CommentRepository by handing the progress API, the call wrapper and both pagination
 * helpers to the module, and throws if the module returns null.
 */
package app.di3;

import repository.CommentRepository;
import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.ProgressApi;
import dagger.internal.Preconditions;

public final class ProvideKgFactory {
  public static CommentRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentRepository(progressApi, apiCaller, paginationHandlerFactory, paginationRangeComposer));
  }
}
