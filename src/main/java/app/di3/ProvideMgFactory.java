/*
 * Builds the FavoriteRepository from the progress API and the call wrapper, with a
 * NullPointerException on a null result.
 */
package app.di3;

import repository.FavoriteRepository;
import app.api3.ApiCaller;
import app.api3.ProgressApi;
import dagger.internal.Preconditions;

public final class ProvideMgFactory {
  public static FavoriteRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteRepository(progressApi, apiCaller));
  }
}
