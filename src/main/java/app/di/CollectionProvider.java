package app.di;

import app.listeners.ListenerRegistry;
import java.util.Collection;
import progress4.ProgressListener;

/**
 * Turns the listener registry into the collection of progress listeners. The registry is fetched
 * and the module called again on every get(), so two calls need not give the same collection.
 */
public final class CollectionProvider implements pb.a_2 {
  private final EngineModule module;

  private final pb.a_2<ListenerRegistry> listenerRegistryProvider;

  public CollectionProvider(EngineModule module,
      pb.a_2<ListenerRegistry> listenerRegistryProvider) {
    this.module = module;
    this.listenerRegistryProvider = listenerRegistryProvider;
  }

  public static CollectionProvider create(EngineModule module,
      pb.a_2<ListenerRegistry> listenerRegistryProvider) {
    return new CollectionProvider(module, listenerRegistryProvider);
  }

  public static Collection<ProgressListener> provide(EngineModule module,
      ListenerRegistry listenerRegistry) {
    return nb.b_2.d(module.provideReceivers(listenerRegistry));
  }

  @Override
  public Collection<ProgressListener> get() {
    return provide(module, listenerRegistryProvider.get());
  }
}
