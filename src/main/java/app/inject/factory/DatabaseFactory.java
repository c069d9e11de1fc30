/*
 * Provides an OkHttpClient made by HttpClientModule.createHttpClient from a
 * PlayerEngineConfiguration. The configuration comes from a second provider, so each get call
 * first resolves it and then asks the module for a client; nothing is cached in this class.
 */
package app.inject.factory;

import app.player.config.PlayerEngineConfiguration;
import okhttp3.OkHttpClient;

public final class DatabaseFactory implements javax.inject.Provider<OkHttpClient> {
  private final HttpClientModule module;

  private final javax.inject.Provider<PlayerEngineConfiguration> contextSource;

  public DatabaseFactory(HttpClientModule module,
      javax.inject.Provider<PlayerEngineConfiguration> contextSource) {
    this.module = module;
    this.contextSource = contextSource;
  }

  public static DatabaseFactory create(HttpClientModule module,
      javax.inject.Provider<PlayerEngineConfiguration> contextSource) {
    return new DatabaseFactory(module, contextSource);
  }

  /**
   * The HTTP client is built from the engine configuration and returned typed as OkHttpClient.
   */
  public static OkHttpClient provideDatabase(HttpClientModule module, PlayerEngineConfiguration contextSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createHttpClient(contextSource));
  }

  @Override
  public OkHttpClient get() {
    // The configuration is fetched on every call. If the module returns a null client,
    // NullPointerException is thrown instead of null being returned.
    return provideDatabase(module, contextSource.get());
  }
}
