/*
 * Wraps a DimensionsProvider in the module's ImageRepositoryHolder, and throws a
 * NullPointerException if the module returns null.
 */
package app.di3;

import repository.DimensionsProvider;
import app.image.ImageRepositoryHolder;
import dagger.internal.Preconditions;

public final class ProvideOfFactory {
  public static ImageRepositoryHolder provide(InteractorModule instance,
      DimensionsProvider dimensionsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageInteractor(dimensionsProvider));
  }
}
