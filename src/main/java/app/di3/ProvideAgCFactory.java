package app.di3;

import http.protocol.EventFlow;
import injection.Provider;
import injection.internal.Preconditions;
import network.config.OkHttpClientsHolder;

/**
 * Holds two EventFlow clients of the same type.
 */
public final class ProvideAgCFactory implements Provider<OkHttpClientsHolder> {
  private final NetworkModule module;

  private final Provider<EventFlow> regularHttpClientProvider;

  private final Provider<EventFlow> lightHttpClientProvider;

  public ProvideAgCFactory(NetworkModule module, Provider<EventFlow> regularHttpClientProvider,
      Provider<EventFlow> lightHttpClientProvider) {
    this.module = module;
    this.regularHttpClientProvider = regularHttpClientProvider;
    this.lightHttpClientProvider = lightHttpClientProvider;
  }

  public static ProvideAgCFactory create(NetworkModule module,
      Provider<EventFlow> regularHttpClientProvider,
      Provider<EventFlow> lightHttpClientProvider) {
    return new ProvideAgCFactory(module, regularHttpClientProvider, lightHttpClientProvider);
  }

  /**
   * The second client goes into the okHttpClientForUpload slot. Both are EventFlow, so swapping
   * them still compiles and silently misroutes them.
   */
  public static OkHttpClientsHolder provide(NetworkModule instance, EventFlow okHttpClient,
      EventFlow okHttpClientForUpload) {
    return Preconditions.checkProvidesNotNull(instance.provideHttpClientsHolder(okHttpClient, okHttpClientForUpload));
  }

  @Override
  public OkHttpClientsHolder get() {
    // The light provider feeds the upload slot; keep this pairing when rewiring create.
    OkHttpClientsHolder instance = provide(module, regularHttpClientProvider.get(), lightHttpClientProvider.get());
    return instance;
  }
}
