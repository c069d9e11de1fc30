package app.di3;

import injection.Provider;
import injection.internal.Preconditions;
import json.JsonMapper;

/**
 * Supplies the JsonMapper type that the Retrofit and ErrorMapper factories take. It needs no
 * inputs beyond the module.
 */
public final class ProvideGbSFactory implements Provider<JsonMapper> {
  private final NetworkModule module;

  public ProvideGbSFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideGbSFactory create(NetworkModule module) {
    return new ProvideGbSFactory(module);
  }

  public static JsonMapper provide(NetworkModule instance) {
    return Preconditions.checkProvidesNotNull(instance.provideMoshi());
  }

  @Override
  public JsonMapper get() {
    JsonMapper instance = provide(module);
    return instance;
  }
}
