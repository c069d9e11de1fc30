package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;

/**
 * Supplies the Moshi type that the Retrofit and ErrorMapper factories take. It needs no
 * inputs beyond the module.
 */
public final class ProvideGbSFactory implements Provider<Moshi> {
  private final NetworkModule module;

  public ProvideGbSFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideGbSFactory create(NetworkModule module) {
    return new ProvideGbSFactory(module);
  }

  public static Moshi provide(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }

  @Override
  public Moshi get() {
    Moshi instance = provide(module);
    return instance;
  }
}
