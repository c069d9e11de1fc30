/*
 * Builds the StreamingSource from the progress API and the call wrapper, and rejects a null result
 * with a NullPointerException.
 */
package app.di3;

import app.api3.ApiCaller;
import app.api3.ProgressApi;
import app.streaming.StreamingSource;
import dagger.internal.Preconditions;

public final class ProvideQgFactory {
  public static StreamingSource provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamRepository(progressApi, apiCaller));
  }
}
