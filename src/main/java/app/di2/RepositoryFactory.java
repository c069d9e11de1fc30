/*
 * Combines a ProgressRemoteSource and a ProgressSyncDispatcher into a ReportCallback through
 * SyncModule.provideSyncController. A null result throws instead of being returned.
 */
package app.di2;

import app.report.ReportCallback;
import progress.remote.ProgressRemoteSource;
import progresssync.dispatch.ProgressSyncDispatcher;
import dagger.internal.Preconditions;

public final class RepositoryFactory {
  public static ReportCallback provideRepository(SyncModule module,
      ProgressRemoteSource progressStore, ProgressSyncDispatcher syncStore) {
    return Preconditions.checkNotNullFromProvides(module.provideSyncController(progressStore, syncStore));
  }
}
