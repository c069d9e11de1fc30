/*
 * Returns the module's PaginationSimulator, with a NullPointerException on null.
 */
package app.di3;

import app.api3.PaginationSimulator;
import dagger.internal.Preconditions;

public final class ProvideVgGFactory {
  public static PaginationSimulator provide(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimulator());
  }
}
