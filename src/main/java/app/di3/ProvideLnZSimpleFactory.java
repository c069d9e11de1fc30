/*
 * Produces an OkHttpClient from the ApiClientConfiguration by calling the module's
 * provideAuthClient; get() resolves the configuration and passes it straight through.
 */
package app.di3;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import network.config.ApiClientConfiguration;

/**
 * A second OkHttpClient source, built from the client configuration alone, with no interceptors
 * passed in.
 */
public final class ProvideLnZSimpleFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<ApiClientConfiguration> apiClientConfigurationProvider;

  public ProvideLnZSimpleFactory(NetworkModule module,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider) {
    this.module = module;
    this.apiClientConfigurationProvider = apiClientConfigurationProvider;
  }

  public static ProvideLnZSimpleFactory create(NetworkModule module,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider) {
    return new ProvideLnZSimpleFactory(module, apiClientConfigurationProvider);
  }

  public static OkHttpClient provide(NetworkModule instance,
      ApiClientConfiguration apiClientConfiguration) {
    // No null check wraps this call, so a null client from the module is returned to the caller
    // unchanged.
    return instance.provideAuthClient(apiClientConfiguration);
  }

  @Override
  public OkHttpClient get() {
    // A new configuration lookup and a new client come with every call; callers that need one
    // shared client must rely on scoping outside this class.
    OkHttpClient instance = provide(module, apiClientConfigurationProvider.get());
    return instance;
  }
}
