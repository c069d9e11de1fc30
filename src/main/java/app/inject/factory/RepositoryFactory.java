/*
 * Supplies a CoverLoader made by ClientFactory.createLoader from an OkHttpClient. Each get call
 * resolves the client provider first and then passes the client to the module; a null loader
 * causes NullPointerException.
 */
package app.inject.factory;

import engine.CoverLoader;
import okhttp3.OkHttpClient;

public final class RepositoryFactory implements javax.inject.Provider<CoverLoader> {
  private final ClientFactory module;

  private final javax.inject.Provider<OkHttpClient> source;

  public RepositoryFactory(ClientFactory module, javax.inject.Provider<OkHttpClient> source) {
    this.module = module;
    this.source = source;
  }

  public static RepositoryFactory create(ClientFactory module, javax.inject.Provider<OkHttpClient> source) {
    return new RepositoryFactory(module, source);
  }

  public static CoverLoader provideRepository(ClientFactory module, OkHttpClient source) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createLoader(source));
  }

  @Override
  public CoverLoader get() {
    return provideRepository(module, source.get());
  }
}
