package app.di3;

import http.protocol.EventFlow;
import injection.Provider;
import json.JsonMapper;
import network.config.AuthConfiguration;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<EventFlow> okHttpClientProvider;

  private final Provider<JsonMapper> moshiProvider;

  private final Provider<AuthConfiguration> authConfigurationProvider;

  public ProvideRetrofitFactory(NetworkModule module,
      Provider<EventFlow> okHttpClientProvider, Provider<JsonMapper> moshiProvider,
      Provider<AuthConfiguration> authConfigurationProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.authConfigurationProvider = authConfigurationProvider;
  }

  public static ProvideRetrofitFactory create(NetworkModule module,
      Provider<EventFlow> okHttpClientProvider, Provider<JsonMapper> moshiProvider,
      Provider<AuthConfiguration> authConfigurationProvider) {
    return new ProvideRetrofitFactory(module, okHttpClientProvider, moshiProvider, authConfigurationProvider);
  }

  /**
   * The EventFlow and JsonMapper go on as Providers, so the module decides when they are built.
   * Only the AuthConfiguration is resolved before the call.
   */
  public static Retrofit provide(NetworkModule instance,
      Provider<EventFlow> okHttpClientProvider, Provider<JsonMapper> moshiProvider,
      AuthConfiguration authConfiguration) {
    // Unlike ProvideRetrofitAltFactory, the result skips checkProvidesNotNull, so a null from the
    // module is returned unchanged.
    return instance.provideAuthRetrofit(okHttpClientProvider, moshiProvider, authConfiguration);
  }

  @Override
  public Retrofit get() {
    Retrofit instance = provide(module, okHttpClientProvider, moshiProvider, authConfigurationProvider.get());
    return instance;
  }
}
