/*
 * Builds a Retrofit instance through the module's provideCommonRetrofit from an OkHttpClient, a
 * Moshi and the ApiClientConfiguration. Every input is resolved inside get() before the module
 * runs, and a null Retrofit raises a NullPointerException.
 */
package app.di3;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;
import network.config.ApiClientConfiguration;
import retrofit2.Retrofit;

public final class ProvideRetrofitAltFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  /**
   * Source of the OkHttpClient that is handed to provideCommonRetrofit as its first argument.
   */
  private final Provider<OkHttpClient> eventFlowProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * This is the plain client configuration, not the AuthConfiguration that ProvideRetrofitFactory
   * takes; the two factories differ in this input.
   */
  private final Provider<ApiClientConfiguration> apiClientConfigurationProvider;

  public ProvideRetrofitAltFactory(NetworkModule module, Provider<OkHttpClient> eventFlowProvider,
      Provider<Moshi> moshiProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider) {
    this.module = module;
    this.eventFlowProvider = eventFlowProvider;
    this.moshiProvider = moshiProvider;
    this.apiClientConfigurationProvider = apiClientConfigurationProvider;
  }

  public static ProvideRetrofitAltFactory create(NetworkModule module,
      Provider<OkHttpClient> eventFlowProvider, Provider<Moshi> moshiProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider) {
    // Only stores the providers; nothing is built until get() is called.
    return new ProvideRetrofitAltFactory(module, eventFlowProvider, moshiProvider, apiClientConfigurationProvider);
  }

  /**
   * Takes resolved instances rather than Providers, so the OkHttpClient and Moshi are built
   * before the module runs. The result passes through checkProvidesNotNull.
   */
  public static Retrofit provide(NetworkModule instance, OkHttpClient eventFlow, Moshi moshi,
      ApiClientConfiguration apiClientConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonRetrofit(eventFlow, moshi, apiClientConfiguration));
  }

  @Override
  public Retrofit get() {
    // Dependencies resolve left to right: the OkHttpClient, then the Moshi, then the
    // configuration.
    Retrofit instance = provide(module, eventFlowProvider.get(), moshiProvider.get(), apiClientConfigurationProvider.get());
    // Each call returns a new Retrofit built on freshly resolved inputs, so repeated calls do not
    // share one instance unless it is scoped elsewhere.
    return instance;
  }
}
