/*
 * Produces a ProgressDispatcher from a ProgressRemoteSource and a DispatchClient via
 * DispatcherModule.provideProgressDispatcher, and throws on a null result.
 */
package app.di2;

import app.dispatch.DispatchClient;
import app.dispatch.ProgressDispatcher;
import progress.remote.ProgressRemoteSource;
import dagger.internal.Preconditions;

public final class SyncStoreFactory {
  public static ProgressDispatcher provideSyncStore(DispatcherModule module,
      ProgressRemoteSource progressStore, DispatchClient config) {
    return Preconditions.checkNotNullFromProvides(module.provideProgressDispatcher(progressStore, config));
  }
}
