package app.di3;

import app.api3.ProgressApi;
import injection.Provider;
import injection.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvideVgCFactory implements Provider<ProgressApi> {
  /**
   * Creates the ProgressApi from a Retrofit instance. The result passes through
   * checkProvidesNotNull.
   */
  public static ProgressApi provide(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkProvidesNotNull(instance.provideBeatApiClient(retrofit));
  }
}
