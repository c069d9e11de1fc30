/*
 * Produces the ValueHolderProvider by resolving a CredentialsStore and passing it to the module's
 * provideSessionStore; a null result is rejected with a NullPointerException.
 */
package app.di3;

import network.auth.CredentialsStore;
import holder.ValueHolderProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideTgFactory implements Provider<ValueHolderProvider> {
  private final RepositoryModule module;

  /**
   * Resolved on every get(), so each ValueHolderProvider wraps whatever store the provider returns
   * at that moment.
   */
  private final Provider<CredentialsStore> credentialsDelegateProvider;

  public ProvideTgFactory(RepositoryModule module,
      Provider<CredentialsStore> credentialsDelegateProvider) {
    this.module = module;
    this.credentialsDelegateProvider = credentialsDelegateProvider;
  }

  public static ProvideTgFactory create(RepositoryModule module,
      Provider<CredentialsStore> credentialsDelegateProvider) {
    return new ProvideTgFactory(module, credentialsDelegateProvider);
  }

  public static ValueHolderProvider provide(RepositoryModule instance,
      CredentialsStore credentialsDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore(credentialsDelegate));
  }

  @Override
  public ValueHolderProvider get() {
    // The store is built before the module runs; if resolving it fails, no holder is created.
    ValueHolderProvider instance = provide(module, credentialsDelegateProvider.get());
    return instance;
  }
}
