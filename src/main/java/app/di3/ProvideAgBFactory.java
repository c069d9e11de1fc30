/*
 * Derives the AuthConfiguration from the ApiClientConfiguration. get() first resolves the client
 * configuration through its Provider, then passes it to the module's resolveClientConfig.
 */
package app.di3;

import javax.inject.Provider;
import network.config.ApiClientConfiguration;
import network.config.AuthConfiguration;

public final class ProvideAgBFactory implements Provider<AuthConfiguration> {
  private final ConfigProvider module;

  private final Provider<ApiClientConfiguration> clientConfigurationProvider;

  public ProvideAgBFactory(ConfigProvider module,
      Provider<ApiClientConfiguration> clientConfigurationProvider) {
    this.module = module;
    this.clientConfigurationProvider = clientConfigurationProvider;
  }

  public static ProvideAgBFactory create(ConfigProvider module,
      Provider<ApiClientConfiguration> clientConfigurationProvider) {
    return new ProvideAgBFactory(module, clientConfigurationProvider);
  }

  public static AuthConfiguration provide(ConfigProvider instance,
      ApiClientConfiguration clientConfiguration) {
    // The module's result is returned as is, with no null check, so a null AuthConfiguration
    // reaches the caller unchanged.
    AuthConfiguration instance_ = instance.resolveClientConfig(clientConfiguration);
    return instance_;
  }

  @Override
  public AuthConfiguration get() {
    // The configuration is resolved again on every call, so each AuthConfiguration is built from
    // whatever the upstream provider returns at that moment.
    AuthConfiguration instance = provide(module, clientConfigurationProvider.get());
    return instance;
  }
}
