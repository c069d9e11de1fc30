/*
 * Creates the CredentialsStore from the ApiClientConfiguration through the RepositoryModule. get()
 * resolves the configuration and passes it on, and a null store is rejected with a
 * NullPointerException.
 */
package app.di3;

import network.auth.CredentialsStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import network.config.ApiClientConfiguration;

public final class ProvideIfBFactory implements Provider<CredentialsStore> {
  private final RepositoryModule module;

  /**
   * The only input. It is resolved on every get(), so each new CredentialsStore sees the
   * configuration current at that call.
   */
  private final Provider<ApiClientConfiguration> apiClientConfigurationProvider;

  public ProvideIfBFactory(RepositoryModule module,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider) {
    this.module = module;
    this.apiClientConfigurationProvider = apiClientConfigurationProvider;
  }

  public static ProvideIfBFactory create(RepositoryModule module,
      Provider<ApiClientConfiguration> apiClientConfigurationProvider) {
    return new ProvideIfBFactory(module, apiClientConfigurationProvider);
  }

  public static CredentialsStore provide(RepositoryModule instance,
      ApiClientConfiguration apiClientConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsStore(apiClientConfiguration));
  }

  @Override
  public CredentialsStore get() {
    // Each call returns a new store unless the module itself reuses one.
    CredentialsStore instance = provide(module, apiClientConfigurationProvider.get());
    return instance;
  }
}
