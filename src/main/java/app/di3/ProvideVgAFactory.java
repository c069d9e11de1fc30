/*
 * Builds the ApiCaller from an ErrorMapper through the module's provideCallHandler. get() resolves
 * the mapper, and a null result is rejected with a NullPointerException.
 */
package app.di3;

import app.api3.ApiCaller;
import app.api3.ErrorMapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideVgAFactory implements Provider<ApiCaller> {
  private final NetworkModule module;

  private final Provider<ErrorMapper> errorMapperProvider;

  public ProvideVgAFactory(NetworkModule module, Provider<ErrorMapper> errorMapperProvider) {
    this.module = module;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static ProvideVgAFactory create(NetworkModule module,
      Provider<ErrorMapper> errorMapperProvider) {
    return new ProvideVgAFactory(module, errorMapperProvider);
  }

  public static ApiCaller provide(NetworkModule instance, ErrorMapper apiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallHandler(apiErrorHandler));
  }

  @Override
  public ApiCaller get() {
    // A new ErrorMapper is resolved for each call, so two ApiCaller instances share a mapper only
    // if its provider caches.
    ApiCaller instance = provide(module, errorMapperProvider.get());
    return instance;
  }
}
