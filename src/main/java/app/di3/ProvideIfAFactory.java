/*
 * Produces the AuthHandler by resolving a SessionRefresher and giving it to the RepositoryModule;
 * each get() builds both again.
 */
package app.di3;

import network.auth.AuthHandler;
import app.session.SessionRefresher;
import javax.inject.Provider;

public final class ProvideIfAFactory implements Provider<AuthHandler> {
  private final RepositoryModule module;

  private final Provider<SessionRefresher> sessionRefresherProvider;

  public ProvideIfAFactory(RepositoryModule module,
      Provider<SessionRefresher> sessionRefresherProvider) {
    this.module = module;
    this.sessionRefresherProvider = sessionRefresherProvider;
  }

  public static ProvideIfAFactory create(RepositoryModule module,
      Provider<SessionRefresher> sessionRefresherProvider) {
    return new ProvideIfAFactory(module, sessionRefresherProvider);
  }

  public static AuthHandler provide(RepositoryModule instance,
      SessionRefresher sessionRefresher) {
    // Returned without a null check, so a null AuthHandler from the module reaches the caller
    // unchanged.
    return instance.provideAuthHandler(sessionRefresher);
  }

  @Override
  public AuthHandler get() {
    // The refresher is resolved before the module is called, so a failure while building it stops
    // this call.
    AuthHandler instance = provide(module, sessionRefresherProvider.get());
    return instance;
  }
}
