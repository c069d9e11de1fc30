/*
 * Wraps a StreamingSource in the module's StreamRepositoryWrapper, and throws a
 * NullPointerException if the module returns null.
 */
package app.di3;

import app.streaming.StreamingSource;
import dagger.internal.Preconditions;
import stream2.StreamRepositoryWrapper;

public final class ProvideWfFactory {
  public static StreamRepositoryWrapper provide(InteractorModule instance, StreamingSource streamRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamInteractor(streamRepository));
  }
}
