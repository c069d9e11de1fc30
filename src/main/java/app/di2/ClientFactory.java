/*
 * Hands out the ConfigHolder's dispatcher configuration, throwing instead of ever returning null.
 */
package app.di2;

import app.sync2.ProgressSyncDispatcherConfiguration;
import dagger.internal.Preconditions;

public final class ClientFactory {
  public static ProgressSyncDispatcherConfiguration provideClient(ConfigHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getConfig());
  }
}
