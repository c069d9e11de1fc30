/*
 * Creates the OAuthApi from a Retrofit through the module's provideAuthApiClient; get() resolves
 * the Retrofit first.
 */
package app.di3;

import app.api3.OAuthApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideVgDFactory implements Provider<OAuthApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideVgDFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProvideVgDFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideVgDFactory(module, retrofitProvider);
  }

  public static OAuthApi provide(NetworkModule instance, Retrofit retrofit) {
    // Returned with no null check, so a null OAuthApi from the module reaches callers.
    return instance.provideAuthApiClient(retrofit);
  }

  @Override
  public OAuthApi get() {
    // Each call builds a new OAuthApi on a freshly resolved Retrofit.
    OAuthApi instance = provide(module, retrofitProvider.get());
    return instance;
  }
}
