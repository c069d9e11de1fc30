/*
 * Creates a PlayerEngine from a ConfigSource via PlayerEngineModule.providePlayerEngine. The
 * ConfigSource is the type SettingsProvider yields, and the PlayerEngine is the input
 * LoaderProvider takes.
 */
package app.di;

import config.ConfigSource;
import app.player.PlayerEngine;

public final class ConfigProvider implements javax.inject.Provider {
  private final PlayerEngineModule module;

  private final javax.inject.Provider<ConfigSource> configSourceProvider;

  public ConfigProvider(PlayerEngineModule module, javax.inject.Provider<ConfigSource> configSourceProvider) {
    this.module = module;
    this.configSourceProvider = configSourceProvider;
  }

  public static ConfigProvider create(PlayerEngineModule module,
      javax.inject.Provider<ConfigSource> configSourceProvider) {
    return new ConfigProvider(module, configSourceProvider);
  }

  public static PlayerEngine provide(PlayerEngineModule module, ConfigSource config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePlayerEngine(config));
  }

  @Override
  public PlayerEngine get() {
    // Resolves a ConfigSource on each call and keeps no engine, so every call reaches the module
    // with whatever that provider returns.
    return provide(module, configSourceProvider.get());
  }
}
