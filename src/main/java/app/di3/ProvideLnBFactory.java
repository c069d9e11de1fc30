/*
 * Builds an okhttp3 Authenticator from a CredentialsRefresher and an AuthHeaderManager through the
 * NetworkModule. get() resolves the refresher first, then the header manager, and a
 * NullPointerException is thrown if the module returns null.
 */
package app.di3;

import app.network.auth.AuthHeaderManager;
import auth4.CredentialsRefresher;
import okhttp3.Authenticator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the Authenticator that ProvideLnZFactory receives only as a Provider, so building it is
 * left to the module.
 */
public final class ProvideLnBFactory implements Provider<Authenticator> {
  private final NetworkModule module;

  /**
   * Resolved on each get(), so whatever graph stands behind the refresher is built at that moment,
   * not when this factory is constructed.
   */
  private final Provider<CredentialsRefresher> credentialsRefresherProvider;

  private final Provider<AuthHeaderManager> authHeaderManagerProvider;

  public ProvideLnBFactory(NetworkModule module,
      Provider<CredentialsRefresher> credentialsRefresherProvider,
      Provider<AuthHeaderManager> authHeaderManagerProvider) {
    this.module = module;
    this.credentialsRefresherProvider = credentialsRefresherProvider;
    this.authHeaderManagerProvider = authHeaderManagerProvider;
  }

  public static ProvideLnBFactory create(NetworkModule module,
      Provider<CredentialsRefresher> credentialsRefresherProvider,
      Provider<AuthHeaderManager> authHeaderManagerProvider) {
    return new ProvideLnBFactory(module, credentialsRefresherProvider, authHeaderManagerProvider);
  }

  public static Authenticator provide(NetworkModule instance,
      CredentialsRefresher credentialsRefresher, AuthHeaderManager authHeaderManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(credentialsRefresher, authHeaderManager));
  }

  @Override
  public Authenticator get() {
    // Both dependencies are resolved before the module runs, so a failure in either leaves no
    // Authenticator; each call yields a new one.
    Authenticator instance = provide(module, credentialsRefresherProvider.get(), authHeaderManagerProvider.get());
    return instance;
  }
}
