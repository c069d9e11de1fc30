package app.di3;

import app.session.SessionStore;
import auth.CredentialsHolder;
import auth4.CredentialsRefresher;
import injection.Provider;
import injection.internal.Preconditions;

public final class ProvideLfBFactory implements Provider<CredentialsHolder> {
  /**
   * Needs both the SessionStore and the CredentialsRefresher. The result passes through
   * checkProvidesNotNull.
   */
  public static CredentialsHolder provide(InteractorModule instance, SessionStore provider,
      CredentialsRefresher refresher) {
    return Preconditions.checkProvidesNotNull(instance.provideCredentialsInteractor(provider, refresher));
  }
}
