/*
 * Builds the DispatcherDatabase through DatabaseModule.provideDatabase. It can take a Context
 * directly, or act as a Provider that pulls the Context from another Provider when get is called.
 */
package app.di2;

import android.content.Context;

import no.rensavo.sdk.android.progresssync.dispatcher.data.db.DispatcherDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DispatcherDatabaseFactory implements Provider<DispatcherDatabase> {
  private final DatabaseModule moduleProvider;

  private final Provider<Context> contextProvider;

  public DispatcherDatabaseFactory(DatabaseModule moduleProvider,
      Provider<Context> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  public static DispatcherDatabaseFactory create(DatabaseModule moduleProvider,
      Provider<Context> contextProvider) {
    return new DispatcherDatabaseFactory(moduleProvider, contextProvider);
  }

  public static DispatcherDatabase provideDispatcherDatabase(DatabaseModule instance,
      Context context) {
    // A null from the module raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }

  @Override
  public DispatcherDatabase get() {
    // Each call asks the context provider and the module anew; this class keeps no database
    // instance of its own.
    return provideDispatcherDatabase(moduleProvider, contextProvider.get());
  }
}
