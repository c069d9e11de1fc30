/*
 * Obtains the ProgressDao from a DispatcherDatabase via DatabaseModule.provideProgressDao, and
 * throws if the module returns null.
 */
package app.di2;

import app.progress2.ProgressDao;
import no.rensavo.sdk.android.progresssync.dispatcher.data.db.DispatcherDatabase;
import dagger.internal.Preconditions;

public final class DispatcherDaoFactory {
  public static ProgressDao provideDispatcherDao(DatabaseModule module,
      DispatcherDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideProgressDao(database));
  }
}
