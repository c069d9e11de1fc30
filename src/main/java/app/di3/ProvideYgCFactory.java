/*
 * Builds the AuthHeaderManager from a SessionStore through the module's
 * provideCredentialsDelegate, with a NullPointerException on a null result.
 */
package app.di3;

import app.network.auth.AuthHeaderManager;
import app.session.SessionStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideYgCFactory implements Provider<AuthHeaderManager> {
  private final NetworkModule module;

  /**
   * Supplies the SessionStore; it is resolved each time get() runs, not when the factory is
   * created.
   */
  private final Provider<SessionStore> credentialsRepositoryProvider;

  public ProvideYgCFactory(NetworkModule module,
      Provider<SessionStore> credentialsRepositoryProvider) {
    this.module = module;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  public static ProvideYgCFactory create(NetworkModule module,
      Provider<SessionStore> credentialsRepositoryProvider) {
    return new ProvideYgCFactory(module, credentialsRepositoryProvider);
  }

  public static AuthHeaderManager provide(NetworkModule instance,
      SessionStore credentialsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsDelegate(credentialsRepository));
  }

  @Override
  public AuthHeaderManager get() {
    // Each call resolves the store and builds a new header manager; nothing in this class holds on
    // to either.
    AuthHeaderManager instance = provide(module, credentialsRepositoryProvider.get());
    return instance;
  }
}
