package app.di3;

import app.api3.ErrorMapper;
import injection.Provider;
import injection.internal.Preconditions;
import json.JsonMapper;

/**
 * Builds the ErrorMapper from a JsonMapper. ProvideVgAFactory takes this type to build the
 * ApiCaller.
 */
public final class ProvideVgBFactory implements Provider<ErrorMapper> {
  private final NetworkModule module;

  private final Provider<JsonMapper> moshiProvider;

  public ProvideVgBFactory(NetworkModule module, Provider<JsonMapper> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static ProvideVgBFactory create(NetworkModule module,
      Provider<JsonMapper> moshiProvider) {
    return new ProvideVgBFactory(module, moshiProvider);
  }

  public static ErrorMapper provide(NetworkModule instance, JsonMapper moshi) {
    return Preconditions.checkProvidesNotNull(instance.provideApiErrorHandler(moshi));
  }

  /**
   * Resolves the JsonMapper and builds a new ErrorMapper on every call.
   */
  @Override
  public ErrorMapper get() {
    ErrorMapper instance = provide(module, moshiProvider.get());
    return instance;
  }
}
