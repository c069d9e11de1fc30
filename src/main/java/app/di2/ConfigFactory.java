/*
 * Turns a dispatcher configuration into a DispatchClient through DispatcherModule, and rejects a
 * null result with an exception.
 */
package app.di2;

import app.dispatch.DispatchClient;
import app.sync2.ProgressSyncDispatcherConfiguration;
import dagger.internal.Preconditions;

public final class ConfigFactory {
  public static DispatchClient provideConfig(DispatcherModule module,
      ProgressSyncDispatcherConfiguration client) {
    return Preconditions.checkNotNullFromProvides(module.provideDispatchClient(client));
  }
}
