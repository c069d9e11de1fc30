/*
 * Supplies the AuthObserver straight from the RepositoryModule with no inputs; a null from the
 * module raises a NullPointerException.
 */
package app.di3;

import app.auth.AuthObserver;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideJfBFactory implements Provider<AuthObserver> {
  private final RepositoryModule module;

  public ProvideJfBFactory(RepositoryModule module) {
    this.module = module;
  }

  public static ProvideJfBFactory create(RepositoryModule module) {
    return new ProvideJfBFactory(module);
  }

  public static AuthObserver provide(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventDispatcher());
  }

  @Override
  public AuthObserver get() {
    // Calls the module on every get(), so observers are shared only if the module or an outer
    // scope reuses one.
    AuthObserver instance = provide(module);
    return instance;
  }
}
