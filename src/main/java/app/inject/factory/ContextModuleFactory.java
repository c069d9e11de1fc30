/*
 * Provides the PlayerEngineConfiguration kept by a ConfigHolder. Both get and the static
 * provideDependency call getConfig() each time without caching, and a null configuration fails
 * with NullPointerException instead of being injected.
 */
package app.inject.factory;

import app.player.config.PlayerEngineConfiguration;

public final class ContextModuleFactory implements javax.inject.Provider<PlayerEngineConfiguration> {
  private final ConfigHolder module;

  public ContextModuleFactory(ConfigHolder module) {
    this.module = module;
  }

  public static ContextModuleFactory create(ConfigHolder module) {
    return new ContextModuleFactory(module);
  }

  public static PlayerEngineConfiguration provideDependency(ConfigHolder module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getConfig());
  }

  @Override
  public PlayerEngineConfiguration get() {
    return provideDependency(module);
  }
}
