/*
 * Builds the BannerRepository by passing the progress API, the call wrapper and the
 * PaginationSimulator to the module, and throws if the module returns null.
 */
package app.di3;

import repository.BannerRepository;
import app.api3.ApiCaller;
import app.api3.ProgressApi;
import app.api3.PaginationSimulator;
import dagger.internal.Preconditions;

public final class ProvideHgFactory {
  public static BannerRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationSimulator paginationSimulator) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerRepository(progressApi, apiCaller, paginationSimulator));
  }
}
