package app.di;

import app.config.ConfigSource;
import app.player.PlayerEngine;

/**
 * Builds a PlayerEngine from a ConfigSource. ReaderProvider also yields a PlayerEngine, from a
 * different module and input, so the wiring decides which one a consumer receives.
 */
public final class ConfigProvider implements pb.a_2 {
  private final PlayerEngineModule module;

  private final pb.a_2<ConfigSource> configSourceProvider;

  public ConfigProvider(PlayerEngineModule module, pb.a_2<ConfigSource> configSourceProvider) {
    this.module = module;
    this.configSourceProvider = configSourceProvider;
  }

  public static ConfigProvider create(PlayerEngineModule module,
      pb.a_2<ConfigSource> configSourceProvider) {
    return new ConfigProvider(module, configSourceProvider);
  }

  public static PlayerEngine provide(PlayerEngineModule module, ConfigSource config) {
    return nb.b_2.d(module.providePlayerEngine(config));
  }

  @Override
  public PlayerEngine get() {
    return provide(module, configSourceProvider.get());
  }
}
