/*
 * Returns the module's PaginationRangeComposer, throwing a NullPointerException on null.
 */
package app.di3;

import app.api3.PaginationRangeComposer;
import dagger.internal.Preconditions;

public final class ProvideVgFFactory {
  public static PaginationRangeComposer provide(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRangeComposer());
  }
}
