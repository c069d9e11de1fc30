/*
 * Builds the SessionRefresher from the RepositoryModule. get() resolves only the AuthConfiguration
 * up front; the OAuthApi and ApiCaller are passed on as Providers, so the module decides when, or
 * whether, they are built.
 */
package app.di3;

import app.api3.ApiCaller;
import app.api3.OAuthApi;
import app.session.SessionRefresher;
import javax.inject.Provider;
import network.config.AuthConfiguration;

public final class ProvideGgAFactory implements Provider<SessionRefresher> {
  private final RepositoryModule module;

  /**
   * Passed through unresolved, so building the OAuthApi is left to the module.
   */
  private final Provider<OAuthApi> authApiProvider;

  private final Provider<AuthConfiguration> apiClientConfigurationProvider;

  private final Provider<ApiCaller> callHandlerProvider;

  public ProvideGgAFactory(RepositoryModule module, Provider<OAuthApi> authApiProvider,
      Provider<AuthConfiguration> apiClientConfigurationProvider,
      Provider<ApiCaller> callHandlerProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.apiClientConfigurationProvider = apiClientConfigurationProvider;
    this.callHandlerProvider = callHandlerProvider;
  }

  public static ProvideGgAFactory create(RepositoryModule module,
      Provider<OAuthApi> authApiProvider,
      Provider<AuthConfiguration> apiClientConfigurationProvider,
      Provider<ApiCaller> callHandlerProvider) {
    return new ProvideGgAFactory(module, authApiProvider, apiClientConfigurationProvider, callHandlerProvider);
  }

  public static SessionRefresher provide(RepositoryModule instance, Provider<OAuthApi> authApi,
      AuthConfiguration apiClientConfiguration, Provider<ApiCaller> callHandler) {
    // The result goes back without a null check, so a null SessionRefresher is not caught here.
    return instance.provideAuthRepository(authApi, apiClientConfiguration, callHandler);
  }

  @Override
  public SessionRefresher get() {
    // Each call resolves a new AuthConfiguration but hands on the same two Provider objects held
    // in the fields.
    SessionRefresher instance = provide(module, authApiProvider, apiClientConfigurationProvider.get(), callHandlerProvider);
    return instance;
  }
}
