package app.di3;

import app.api3.ApiCaller;
import app.api3.ProgressApi;
import app.dimension.DimensionPatterns;
import injection.Provider;
import injection.internal.Preconditions;
import repository.image.DimensionsProvider;

public final class ProvideIgAFactory implements Provider<DimensionsProvider> {
  /**
   * The DimensionPatterns type from ProvideBhBFactory is passed in as imageSizeTransformer. The
   * result passes through checkProvidesNotNull.
   */
  public static DimensionsProvider provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller, DimensionPatterns imageSizeTransformer) {
    return Preconditions.checkProvidesNotNull(instance.provideImageRepository(progressApi, apiCaller, imageSizeTransformer));
  }
}
