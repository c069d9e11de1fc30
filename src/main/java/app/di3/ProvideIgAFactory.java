/*
 * Builds the DimensionsProvider from the progress API, the call wrapper and the DimensionPatterns,
 * and throws a NullPointerException if the module returns null.
 */
package app.di3;

import repository.DimensionsProvider;
import app.api3.ApiCaller;
import app.api3.ProgressApi;
import app.dimension.DimensionPatterns;
import dagger.internal.Preconditions;

public final class ProvideIgAFactory {
  public static DimensionsProvider provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, DimensionPatterns imageSizeTransformer) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageRepository(progressApi, apiCaller, imageSizeTransformer));
  }
}
