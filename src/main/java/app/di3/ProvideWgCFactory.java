/*
 * Builds the CredentialsRefresher from four inputs through the module's
 * provideCredentialsRefreshController. get() resolves the SessionStore, the AuthHandler, the
 * ApiClientConfiguration and the AuthObserver in that order and passes them as plain instances. A
 * null result is turned into a NullPointerException.
 */
package app.di3;

import network.auth.AuthHandler;
import app.auth.AuthObserver;
import app.session.SessionStore;
import auth4.CredentialsRefresher;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import network.config.ApiClientConfiguration;

public final class ProvideWgCFactory implements Provider<CredentialsRefresher> {
  private final RepositoryModule module;

  /**
   * Supplies the SessionStore that is passed as the first argument.
   */
  private final Provider<SessionStore> credentialsRepositoryProvider;

  /**
   * Resolved eagerly, so any graph behind the AuthHandler is built during this factory's get(),
   * not later inside the module.
   */
  private final Provider<AuthHandler> authHandlerProvider;

  private final Provider<ApiClientConfiguration> apiClientConfigurationProvider;

  /**
   * The SessionStore factory takes the same AuthObserver type; whether both receive one instance
   * depends on how that provider is scoped.
   */
  private final Provider<AuthObserver> eventDispatcherProvider;

  public ProvideWgCFactory(RepositoryModule module,
      Provider<SessionStore> credentialsRepositoryProvider,
      Provider<AuthHandler> authHandlerProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider,
      Provider<AuthObserver> eventDispatcherProvider) {
    this.module = module;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.authHandlerProvider = authHandlerProvider;
    this.apiClientConfigurationProvider = apiClientConfigurationProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  public static ProvideWgCFactory create(RepositoryModule module,
      Provider<SessionStore> credentialsRepositoryProvider,
      Provider<AuthHandler> authHandlerProvider,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider,
      Provider<AuthObserver> eventDispatcherProvider) {
    return new ProvideWgCFactory(module, credentialsRepositoryProvider, authHandlerProvider, apiClientConfigurationProvider, eventDispatcherProvider);
  }

  public static CredentialsRefresher provide(RepositoryModule instance,
      SessionStore credentialsRepository, AuthHandler authHandler,
      ApiClientConfiguration apiClientConfiguration, AuthObserver eventDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsRefreshController(credentialsRepository, authHandler, apiClientConfiguration, eventDispatcher));
  }

  @Override
  public CredentialsRefresher get() {
    // Four lookups happen on every call, so a failure in any of them stops the call before the
    // module is reached.
    CredentialsRefresher instance = provide(module, credentialsRepositoryProvider.get(), authHandlerProvider.get(), apiClientConfigurationProvider.get(), eventDispatcherProvider.get());
    return instance;
  }
}
