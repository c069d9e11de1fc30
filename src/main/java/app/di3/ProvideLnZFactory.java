package app.di3;

import app.network.auth.AuthInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Authenticator;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import network.config.ApiClientConfiguration;

/**
 * Builds the OkHttpClient from the AuthInterceptor, the client configuration and the Authenticator.
 */
public final class ProvideLnZFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<ApiClientConfiguration> apiClientConfigurationProvider;

  private final Provider<Authenticator> interceptorHandlerProvider;

  public ProvideLnZFactory(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider,
      Provider<Authenticator> interceptorHandlerProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.apiClientConfigurationProvider = apiClientConfigurationProvider;
    this.interceptorHandlerProvider = interceptorHandlerProvider;
  }

  public static ProvideLnZFactory create(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider,
      Provider<Authenticator> interceptorHandlerProvider) {
    return new ProvideLnZFactory(module, authInterceptorProvider, apiClientConfigurationProvider, interceptorHandlerProvider);
  }

  /**
   * The Authenticator arrives as a Provider and is left unresolved. Its chain, which needs a
   * CredentialsRefresher in ProvideLnBFactory, is built only when the module calls get().
   */
  public static OkHttpClient provide(NetworkModule instance, AuthInterceptor authInterceptor,
      ApiClientConfiguration apiClientConfiguration,
      Provider<Authenticator> interceptorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(authInterceptor, apiClientConfiguration, interceptorHandler));
  }

  @Override
  public OkHttpClient get() {
    // The AuthInterceptor and the configuration are resolved now, in that order. The Authenticator
    // provider itself is handed on.
    OkHttpClient instance = provide(module, authInterceptorProvider.get(), apiClientConfigurationProvider.get(), interceptorHandlerProvider);
    return instance;
  }
}
