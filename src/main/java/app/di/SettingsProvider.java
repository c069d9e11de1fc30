package app.di;

import app.config.ConfigSource;

/**
 * Nothing is cached here, so each get() returns whatever configHolder.getConfig() yields at that
 * moment.
 */
public final class SettingsProvider implements pb.a_2 {
  private final ConfigHolder configHolder;

  public SettingsProvider(ConfigHolder configHolder) {
    this.configHolder = configHolder;
  }

  public static SettingsProvider create(ConfigHolder configHolder) {
    return new SettingsProvider(configHolder);
  }

  public static ConfigSource provide(ConfigHolder configHolder) {
    return nb.b_2.d(configHolder.getConfig());
  }

  @Override
  public ConfigSource get() {
    return provide(configHolder);
  }
}
