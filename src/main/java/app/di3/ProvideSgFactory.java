/*
 * Builds the MigrationRepository from the progress API, the call wrapper and both pagination
 * helpers, plus a ValueHolderProvider and a MigrationErrorHandler, passed in that order; a null
 * result raises a NullPointerException.
 */
package app.di3;

import repository.MigrationRepository;
import app.api3.ApiCaller;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.ProgressApi;
import app.network.auth.MigrationErrorHandler;
import holder.ValueHolderProvider;
import dagger.internal.Preconditions;

public final class ProvideSgFactory {
  public static MigrationRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationHandlerFactory paginationHandlerFactory, PaginationRangeComposer paginationRangeComposer, ValueHolderProvider valueHolderProvider, MigrationErrorHandler migrationErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationRepository(progressApi, apiCaller, paginationHandlerFactory, paginationRangeComposer, valueHolderProvider, migrationErrorHandler));
  }
}
