package app.di3;

import app.image.ImageRepositoryHolder;
import injection.Provider;
import injection.internal.Preconditions;
import repository.image.DimensionsProvider;

public final class ProvideOfFactory implements Provider<ImageRepositoryHolder> {
  /**
   * Wraps the DimensionsProvider type that ProvideIgAFactory builds. The result passes through
   * checkProvidesNotNull.
   */
  public static ImageRepositoryHolder provide(InteractorModule instance,
      DimensionsProvider dimensionsProvider) {
    return Preconditions.checkProvidesNotNull(instance.provideImageInteractor(dimensionsProvider));
  }
}
