package app.di3;

import app.network.auth.AuthInterceptor;
import http.protocol.EventFlow;
import http.protocol.Interceptor;
import injection.Provider;
import injection.internal.Preconditions;
import network.config.ApiClientConfiguration;

/**
 * Builds the EventFlow from the AuthInterceptor, the client configuration and the Interceptor.
 */
public final class ProvideLnZFactory implements Provider<EventFlow> {
  private final NetworkModule module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<ApiClientConfiguration> apiClientConfigurationProvider;

  private final Provider<Interceptor> interceptorHandlerProvider;

  public ProvideLnZFactory(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider,
      Provider<Interceptor> interceptorHandlerProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.apiClientConfigurationProvider = apiClientConfigurationProvider;
    this.interceptorHandlerProvider = interceptorHandlerProvider;
  }

  public static ProvideLnZFactory create(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider,
      Provider<Interceptor> interceptorHandlerProvider) {
    return new ProvideLnZFactory(module, authInterceptorProvider, apiClientConfigurationProvider, interceptorHandlerProvider);
  }

  /**
   * The Interceptor arrives as a Provider and is left unresolved. Its chain, which needs a
   * CredentialsRefresher in ProvideLnBFactory, is built only when the module calls get().
   */
  public static EventFlow provide(NetworkModule instance, AuthInterceptor authInterceptor,
      ApiClientConfiguration apiClientConfiguration,
      Provider<Interceptor> interceptorHandler) {
    return Preconditions.checkProvidesNotNull(instance.provideOkHttpClient(authInterceptor, apiClientConfiguration, interceptorHandler));
  }

  @Override
  public EventFlow get() {
    // The AuthInterceptor and the configuration are resolved now, in that order. The Interceptor
    // provider itself is handed on.
    EventFlow instance = provide(module, authInterceptorProvider.get(), apiClientConfigurationProvider.get(), interceptorHandlerProvider);
    return instance;
  }
}
