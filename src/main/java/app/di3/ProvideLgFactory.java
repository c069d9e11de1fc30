/*
 * Builds the ProgressRepository from the progress API and the call wrapper, and throws a
 * NullPointerException if the module yields null.
 */
package app.di3;

import app.api3.ApiCaller;
import app.api3.ProgressApi;
import dagger.internal.Preconditions;
import progress2.ProgressRepository;

public final class ProvideLgFactory {
  public static ProgressRepository provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgressRepository(progressApi, apiCaller));
  }
}
