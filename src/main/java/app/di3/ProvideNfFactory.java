/*
 * Builds the EventRelay from an OkHttpClientsHolder and an AuthObserver through the
 * InteractorModule. Both are resolved eagerly in get() and passed as plain instances, and a null
 * relay is rejected with a NullPointerException.
 */
package app.di3;

import app.auth.AuthObserver;
import app.events2.EventRelay;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import network.config.OkHttpClientsHolder;

public final class ProvideNfFactory implements Provider<EventRelay> {
  private final InteractorModule module;

  /**
   * The holder is the only network input; the relay receives the bundled clients rather than a
   * separate provider for each.
   */
  private final Provider<OkHttpClientsHolder> okHttpClientsHolderProvider;

  private final Provider<AuthObserver> eventDispatcherProvider;

  public ProvideNfFactory(InteractorModule module,
      Provider<OkHttpClientsHolder> okHttpClientsHolderProvider,
      Provider<AuthObserver> eventDispatcherProvider) {
    this.module = module;
    this.okHttpClientsHolderProvider = okHttpClientsHolderProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  public static ProvideNfFactory create(InteractorModule module,
      Provider<OkHttpClientsHolder> okHttpClientsHolderProvider,
      Provider<AuthObserver> eventDispatcherProvider) {
    return new ProvideNfFactory(module, okHttpClientsHolderProvider, eventDispatcherProvider);
  }

  public static EventRelay provide(InteractorModule instance,
      OkHttpClientsHolder okHttpClientsHolder, AuthObserver eventDispatcher) {
    // A null relay from the module raises a NullPointerException here, before any consumer can use
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideClientInteractor(okHttpClientsHolder, eventDispatcher));
  }

  /**
   * The clients holder resolves first, then the AuthObserver. Resolving the holder builds both
   * OkHttpClient clients behind it unless its provider caches.
   */
  @Override
  public EventRelay get() {
    EventRelay instance = provide(module, okHttpClientsHolderProvider.get(), eventDispatcherProvider.get());
    return instance;
  }
}
