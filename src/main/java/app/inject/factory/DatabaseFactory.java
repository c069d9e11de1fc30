package app.inject.factory;

import app.player.config.PlayerEngineConfiguration;
import http.protocol.EventFlow;

public final class DatabaseFactory implements pb.a_2<EventFlow> {
  private final HttpClientModule module;

  private final pb.a_2<PlayerEngineConfiguration> contextSource;

  public DatabaseFactory(HttpClientModule module,
      pb.a_2<PlayerEngineConfiguration> contextSource) {
    this.module = module;
    this.contextSource = contextSource;
  }

  public static DatabaseFactory create(HttpClientModule module,
      pb.a_2<PlayerEngineConfiguration> contextSource) {
    return new DatabaseFactory(module, contextSource);
  }

  /**
   * The HTTP client is built from the engine configuration and returned typed as EventFlow.
   */
  public static EventFlow provideDatabase(HttpClientModule module, PlayerEngineConfiguration contextSource) {
    return nb.b_2.d(module.createHttpClient(contextSource));
  }

  @Override
  public EventFlow get() {
    // The configuration is fetched from its source again on each get().
    return provideDatabase(module, contextSource.get());
  }
}
