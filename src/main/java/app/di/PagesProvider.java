/*
 * Produces the MetadataProvider for PlayerEngineItem by passing a ConfigSource to
 * EngineModule.provideMetadataProvider. ItemsProvider consumes the result.
 */
package app.di;

import config.ConfigSource;
import app.media.PlayerEngineItem;
import progress4.MetadataProvider;

public final class PagesProvider implements javax.inject.Provider {
  private final EngineModule module;

  private final javax.inject.Provider<ConfigSource> configSourceProvider;

  public PagesProvider(EngineModule module, javax.inject.Provider<ConfigSource> configSourceProvider) {
    this.module = module;
    this.configSourceProvider = configSourceProvider;
  }

  public static PagesProvider create(EngineModule module,
      javax.inject.Provider<ConfigSource> configSourceProvider) {
    return new PagesProvider(module, configSourceProvider);
  }

  /**
   * Takes the same ConfigSource type as ConfigProvider, so both can draw on one configuration. A
   * null from the module throws NullPointerException.
   */
  public static MetadataProvider<PlayerEngineItem> provide(EngineModule module,
      ConfigSource config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMetadataProvider(config));
  }

  @Override
  public MetadataProvider<PlayerEngineItem> get() {
    // Resolves the ConfigSource anew per call and keeps no result.
    return provide(module, configSourceProvider.get());
  }
}
