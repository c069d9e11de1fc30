package app.di3;

import app.api3.ErrorMapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;

/**
 * Builds the ErrorMapper from a Moshi. ProvideVgAFactory takes this type to build the
 * ApiCaller.
 */
public final class ProvideVgBFactory implements Provider<ErrorMapper> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  public ProvideVgBFactory(NetworkModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static ProvideVgBFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider) {
    return new ProvideVgBFactory(module, moshiProvider);
  }

  public static ErrorMapper provide(NetworkModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiErrorHandler(moshi));
  }

  /**
   * Resolves the Moshi and builds a new ErrorMapper on every call.
   */
  @Override
  public ErrorMapper get() {
    ErrorMapper instance = provide(module, moshiProvider.get());
    return instance;
  }
}
