package app.di3;

import app.api3.ApiCaller;
import app.api3.ProgressApi;
import injection.Provider;
import injection.internal.Preconditions;
import repository.favorite.FavoriteRepository;

public final class ProvideMgFactory implements Provider<FavoriteRepository> {
  /**
   * Like the progress repository, it needs only the ProgressApi and ApiCaller. The result passes
   * through checkProvidesNotNull.
   */
  public static FavoriteRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller) {
    return Preconditions.checkProvidesNotNull(instance.provideFavoriteRepository(progressApi, apiCaller));
  }
}
