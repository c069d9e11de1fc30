/*
 * Creates the ProgressApi from a Retrofit, and throws if the module returns null.
 */
package app.di3;

import app.api3.ProgressApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvideVgCFactory {
  public static ProgressApi provide(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBeatApiClient(retrofit));
  }
}
