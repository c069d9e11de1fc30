/*
 * Builds the SessionStore from a ValueHolderProvider and an AuthObserver. get() resolves the value
 * holder first, then the observer, and passes both to the module, which must return non-null or a
 * NullPointerException is thrown.
 */
package app.di3;

import app.auth.AuthObserver;
import app.session.SessionStore;
import holder.ValueHolderProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideGgBFactory implements Provider<SessionStore> {
  private final RepositoryModule module;

  /**
   * Source of the ValueHolderProvider; resolving it builds that value again unless the provider
   * behind it caches.
   */
  private final Provider<ValueHolderProvider> valueHolderProvider;

  private final Provider<AuthObserver> eventDispatcherProvider;

  public ProvideGgBFactory(RepositoryModule module,
      Provider<ValueHolderProvider> valueHolderProvider,
      Provider<AuthObserver> eventDispatcherProvider) {
    this.module = module;
    this.valueHolderProvider = valueHolderProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  public static ProvideGgBFactory create(RepositoryModule module,
      Provider<ValueHolderProvider> valueHolderProvider,
      Provider<AuthObserver> eventDispatcherProvider) {
    return new ProvideGgBFactory(module, valueHolderProvider, eventDispatcherProvider);
  }

  public static SessionStore provide(RepositoryModule instance,
      ValueHolderProvider valueHolderProvider, AuthObserver eventDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsRepository(valueHolderProvider, eventDispatcher));
  }

  @Override
  public SessionStore get() {
    // Both dependencies are resolved on every call, so two calls can yield stores backed by
    // different holder and observer objects unless their providers are scoped.
    SessionStore instance = provide(module, valueHolderProvider.get(), eventDispatcherProvider.get());
    return instance;
  }
}
