/*
 * Supplies the ApiClientConfiguration by asking the ConfigProvider module on every get(); nothing
 * in this class caches it.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import network.config.ApiClientConfiguration;

public final class ProvideAgAFactory implements Provider<ApiClientConfiguration> {
  private final ConfigProvider module;

  public ProvideAgAFactory(ConfigProvider module) {
    this.module = module;
  }

  public static ProvideAgAFactory create(ConfigProvider module) {
    return new ProvideAgAFactory(module);
  }

  public static ApiClientConfiguration provide(ConfigProvider instance) {
    // A null from provideConfig() raises a NullPointerException here, rather than reaching the
    // factories that take this configuration.
    return Preconditions.checkNotNullFromProvides(instance.provideConfig());
  }

  @Override
  public ApiClientConfiguration get() {
    ApiClientConfiguration instance = provide(module);
    return instance;
  }
}
