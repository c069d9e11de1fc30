/*
 * Bundles two OkHttpClient instances into an OkHttpClientsHolder through the NetworkModule. get()
 * resolves the regular client, then the light one, and passes them in that order, so the light
 * client fills the second parameter of provideHttpClientsHolder.
 */
package app.di3;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import network.config.OkHttpClientsHolder;

/**
 * Holds two OkHttpClient clients of the same type.
 */
public final class ProvideAgCFactory implements Provider<OkHttpClientsHolder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> regularHttpClientProvider;

  private final Provider<OkHttpClient> lightHttpClientProvider;

  public ProvideAgCFactory(NetworkModule module, Provider<OkHttpClient> regularHttpClientProvider,
      Provider<OkHttpClient> lightHttpClientProvider) {
    this.module = module;
    this.regularHttpClientProvider = regularHttpClientProvider;
    this.lightHttpClientProvider = lightHttpClientProvider;
  }

  public static ProvideAgCFactory create(NetworkModule module,
      Provider<OkHttpClient> regularHttpClientProvider,
      Provider<OkHttpClient> lightHttpClientProvider) {
    return new ProvideAgCFactory(module, regularHttpClientProvider, lightHttpClientProvider);
  }

  /**
   * The second client goes into the okHttpClientForUpload slot. Both are OkHttpClient, so swapping
   * them still compiles and silently misroutes them.
   */
  public static OkHttpClientsHolder provide(NetworkModule instance, OkHttpClient okHttpClient,
      OkHttpClient okHttpClientForUpload) {
    // A null holder from the module raises a NullPointerException here instead of surfacing later
    // in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientsHolder(okHttpClient, okHttpClientForUpload));
  }

  @Override
  public OkHttpClientsHolder get() {
    // Both clients are built on each call before the holder; if either provider throws, the module
    // is never reached.
    OkHttpClientsHolder instance = provide(module, regularHttpClientProvider.get(), lightHttpClientProvider.get());
    return instance;
  }
}
