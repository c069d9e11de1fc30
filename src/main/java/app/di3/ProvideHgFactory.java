package app.di3;

import app.api3.ApiCaller;
import app.api3.ProgressApi;
import app.api3.PaginationSimulator;
import injection.Provider;
import injection.internal.Preconditions;
import repository.banner.BannerRepository;

public final class ProvideHgFactory implements Provider<BannerRepository> {
  /**
   * Takes a PaginationSimulator, but neither a pagination handler factory nor a range composer.
   * The result passes through checkProvidesNotNull.
   */
  public static BannerRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, PaginationSimulator paginationSimulator) {
    return Preconditions.checkProvidesNotNull(instance.provideBannerRepository(progressApi, apiCaller, paginationSimulator));
  }
}
