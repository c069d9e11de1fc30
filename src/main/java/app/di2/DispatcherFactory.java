/*
 * Wraps a ProgressDao as a ProgressRemoteSource via SyncModule.provideProgressStore, and rejects a
 * null result.
 */
package app.di2;

import app.progress2.ProgressDao;
import progress.remote.ProgressRemoteSource;
import dagger.internal.Preconditions;

public final class DispatcherFactory {
  public static ProgressRemoteSource provideDispatcher(SyncModule module,
      ProgressDao progressDao) {
    return Preconditions.checkNotNullFromProvides(module.provideProgressStore(progressDao));
  }
}
