/*
 * Builds a ProgressSyncDispatcher by passing a context, a dispatch client and a configuration to
 * DispatcherModule.provideScheduler. A null result throws rather than reaching the caller.
 */
package app.di2;

import app.dispatch.DispatchClient;
import android.content.Context;

import app.sync2.ProgressSyncDispatcherConfiguration;
import progresssync.dispatch.ProgressSyncDispatcher;
import dagger.internal.Preconditions;

public final class ClockFactory {
  public static ProgressSyncDispatcher provideClock(DispatcherModule module, Context context,
      DispatchClient configuration, ProgressSyncDispatcherConfiguration schedulerConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideScheduler(context, configuration, schedulerConfig));
  }
}
