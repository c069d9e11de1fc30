/*
 * Returns the module's DimensionPatterns, failing with a NullPointerException if the module yields
 * null.
 */
package app.di3;

import app.dimension.DimensionPatterns;
import dagger.internal.Preconditions;

public final class ProvideBhBFactory {
  public static DimensionPatterns provide(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransformer());
  }
}
