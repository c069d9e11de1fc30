/*
 * Exposes the ConfigSource held by a ConfigHolder. That ConfigSource is the starting input for
 * ConfigProvider and PagesProvider.
 */
package app.di;



import config.ConfigSource;
public final class SettingsProvider implements javax.inject.Provider {
  private final ConfigHolder configHolder;

  public SettingsProvider(ConfigHolder configHolder) {
    this.configHolder = configHolder;
  }

  public static SettingsProvider create(ConfigHolder configHolder) {
    return new SettingsProvider(configHolder);
  }

  /**
   * Calls getConfig on every call, and a null config throws NullPointerException.
   */
  public static ConfigSource provide(ConfigHolder configHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(configHolder.getConfig());
  }

  @Override
  public ConfigSource get() {
    return provide(configHolder);
  }
}
