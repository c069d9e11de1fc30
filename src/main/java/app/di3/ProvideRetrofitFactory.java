/*
 * Builds a Retrofit through the module's provideAuthRetrofit. get() resolves only the
 * AuthConfiguration and hands on the OkHttpClient and Moshi providers unresolved, so the module
 * controls when those are built.
 */
package app.di3;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import com.squareup.moshi.Moshi;
import network.config.AuthConfiguration;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  /**
   * Kept as a Provider all the way into the module; this class never calls get() on it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The single dependency that is resolved eagerly, on every get().
   */
  private final Provider<AuthConfiguration> authConfigurationProvider;

  public ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<AuthConfiguration> authConfigurationProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.authConfigurationProvider = authConfigurationProvider;
  }

  public static ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<AuthConfiguration> authConfigurationProvider) {
    return new ProvideRetrofitFactory(module, okHttpClientProvider, moshiProvider, authConfigurationProvider);
  }

  /**
   * The OkHttpClient and Moshi go on as Providers, so the module decides when they are built.
   * Only the AuthConfiguration is resolved before the call.
   */
  public static Retrofit provide(NetworkModule instance,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      AuthConfiguration authConfiguration) {
    // Returned without a null check, so a null Retrofit from the module reaches the caller.
    return instance.provideAuthRetrofit(okHttpClientProvider, moshiProvider, authConfiguration);
  }

  @Override
  public Retrofit get() {
    // Each call builds a new AuthConfiguration and a new Retrofit, but passes on the same two
    // provider objects held in the fields.
    Retrofit instance = provide(module, okHttpClientProvider, moshiProvider, authConfigurationProvider.get());
    return instance;
  }
}
