/*
 * Builds the collection of progress4 ProgressListener values by handing a ListenerRegistry to
 * EngineModule.provideReceivers. ItemsProvider asks for exactly this collection type.
 */
package app.di;

import app.listeners.ListenerRegistry;
import java.util.Collection;
import progress4.ProgressListener;

public final class CollectionProvider implements javax.inject.Provider {
  private final EngineModule module;

  private final javax.inject.Provider<ListenerRegistry> listenerRegistryProvider;

  public CollectionProvider(EngineModule module,
      javax.inject.Provider<ListenerRegistry> listenerRegistryProvider) {
    this.module = module;
    this.listenerRegistryProvider = listenerRegistryProvider;
  }

  public static CollectionProvider create(EngineModule module,
      javax.inject.Provider<ListenerRegistry> listenerRegistryProvider) {
    return new CollectionProvider(module, listenerRegistryProvider);
  }

  /**
   * The module alone decides whether the collection is new or backed by the registry. A null
   * result throws NullPointerException, while an empty collection passes.
   */
  public static Collection<ProgressListener> provide(EngineModule module,
      ListenerRegistry listenerRegistry) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReceivers(listenerRegistry));
  }

  @Override
  public Collection<ProgressListener> get() {
    return provide(module, listenerRegistryProvider.get());
  }
}
