package app.di3;

import app.dimension.DimensionPatterns;
import injection.Provider;
import injection.internal.Preconditions;

public final class ProvideBhBFactory implements Provider<DimensionPatterns> {
  /**
   * Takes no inputs. The result passes through checkProvidesNotNull.
   */
  public static DimensionPatterns provide(RepositoryModule instance) {
    return Preconditions.checkProvidesNotNull(instance.provideTransformer());
  }
}
