/*
 * Combines a SessionStore and a CredentialsRefresher into the module's CredentialsHolder, and
 * rejects a null result with a NullPointerException.
 */
package app.di3;

import app.session.SessionStore;
import auth.CredentialsHolder;
import auth4.CredentialsRefresher;
import dagger.internal.Preconditions;

public final class ProvideLfBFactory {
  public static CredentialsHolder provide(InteractorModule instance, SessionStore provider,
      CredentialsRefresher refresher) {
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsInteractor(provider, refresher));
  }
}
