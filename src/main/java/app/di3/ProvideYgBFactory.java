/*
 * Builds the AuthInterceptor from an AuthHeaderManager through the module's
 * provideClientIdentityInterceptor. get() resolves the manager, and a null result is rejected with
 * a NullPointerException.
 */
package app.di3;

import app.network.auth.AuthHeaderManager;
import app.network.auth.AuthInterceptor;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideYgBFactory implements Provider<AuthInterceptor> {
  private final NetworkModule module;

  /**
   * Resolved on every get(), so each interceptor receives whatever header manager the provider
   * returns then, and a shared one only if that provider caches.
   */
  private final Provider<AuthHeaderManager> authHeaderManagerProvider;

  public ProvideYgBFactory(NetworkModule module,
      Provider<AuthHeaderManager> authHeaderManagerProvider) {
    this.module = module;
    this.authHeaderManagerProvider = authHeaderManagerProvider;
  }

  public static ProvideYgBFactory create(NetworkModule module,
      Provider<AuthHeaderManager> authHeaderManagerProvider) {
    return new ProvideYgBFactory(module, authHeaderManagerProvider);
  }

  public static AuthInterceptor provide(NetworkModule instance,
      AuthHeaderManager authHeaderManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientIdentityInterceptor(authHeaderManager));
  }

  @Override
  public AuthInterceptor get() {
    // The header manager is built before the module runs; a failure there means no interceptor is
    // created.
    AuthInterceptor instance = provide(module, authHeaderManagerProvider.get());
    return instance;
  }
}
