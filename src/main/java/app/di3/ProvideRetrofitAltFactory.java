package app.di3;

import http.protocol.EventFlow;
import injection.Provider;
import injection.internal.Preconditions;
import json.JsonMapper;
import network.config.ApiClientConfiguration;
import retrofit2.Retrofit;

/**
 * A second Retrofit, built from ApiClientConfiguration rather than AuthConfiguration.
 */
public final class ProvideRetrofitAltFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<EventFlow> eventFlowProvider;

  private final Provider<JsonMapper> moshiProvider;

  private final Provider<ApiClientConfiguration> apiClientConfigurationProvider;

  public ProvideRetrofitAltFactory(NetworkModule module, Provider<EventFlow> eventFlowProvider,
      Provider<JsonMapper> moshiProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider) {
    this.module = module;
    this.eventFlowProvider = eventFlowProvider;
    this.moshiProvider = moshiProvider;
    this.apiClientConfigurationProvider = apiClientConfigurationProvider;
  }

  public static ProvideRetrofitAltFactory create(NetworkModule module,
      Provider<EventFlow> eventFlowProvider, Provider<JsonMapper> moshiProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider) {
    return new ProvideRetrofitAltFactory(module, eventFlowProvider, moshiProvider, apiClientConfigurationProvider);
  }

  /**
   * Takes resolved instances rather than Providers, so the EventFlow and JsonMapper are built
   * before the module runs. The result passes through checkProvidesNotNull.
   */
  public static Retrofit provide(NetworkModule instance, EventFlow eventFlow, JsonMapper moshi,
      ApiClientConfiguration apiClientConfiguration) {
    return Preconditions.checkProvidesNotNull(instance.provideCommonRetrofit(eventFlow, moshi, apiClientConfiguration));
  }

  @Override
  public Retrofit get() {
    // Dependencies resolve left to right: the EventFlow, then the JsonMapper, then the
    // configuration.
    Retrofit instance = provide(module, eventFlowProvider.get(), moshiProvider.get(), apiClientConfigurationProvider.get());
    return instance;
  }
}
