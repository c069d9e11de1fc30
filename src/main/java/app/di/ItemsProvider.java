/*
 * Assembles the emitter Client from four inputs: a ProgressProvider, a MetadataProvider for
 * PlayerEngineItem, a ProgressPipe and the progress4 listener collection. These are the types
 * produced by LoaderProvider, PagesProvider, CacheProvider and CollectionProvider.
 * EngineModule.createPipeline does the building, and this class only resolves inputs and rejects a
 * null result.
 */
package app.di;

import emitter.Client;
import app.media.PlayerEngineItem;
import app.jaldara.ProgressProvider;
import java.util.Collection;
import player.progress.ProgressPipe;
import progress4.MetadataProvider;
import progress4.ProgressListener;

public final class ItemsProvider implements javax.inject.Provider {
  private final EngineModule module;

  private final javax.inject.Provider<ProgressProvider> progressProvider;

  private final javax.inject.Provider<Collection<ProgressListener>> progressListeners;

  private final javax.inject.Provider<MetadataProvider<PlayerEngineItem>> metadataProvider;

  private final javax.inject.Provider<ProgressPipe> progressPipe;

  public ItemsProvider(EngineModule module,
      javax.inject.Provider<ProgressProvider> progressProvider,
      javax.inject.Provider<Collection<ProgressListener>> progressListeners,
      javax.inject.Provider<MetadataProvider<PlayerEngineItem>> metadataProvider,
      javax.inject.Provider<ProgressPipe> progressPipe) {
    this.module = module;
    this.progressProvider = progressProvider;
    this.progressListeners = progressListeners;
    this.metadataProvider = metadataProvider;
    this.progressPipe = progressPipe;
  }

  public static ItemsProvider create(EngineModule module,
      javax.inject.Provider<ProgressProvider> progressProvider,
      javax.inject.Provider<Collection<ProgressListener>> progressListeners,
      javax.inject.Provider<MetadataProvider<PlayerEngineItem>> metadataProvider,
      javax.inject.Provider<ProgressPipe> progressPipe) {
    return new ItemsProvider(module, progressProvider, progressListeners, metadataProvider, progressPipe);
  }

  /**
   * The listeners arrive as a Provider rather than a Collection, so createPipeline decides when,
   * how often or whether to fetch them. A null Client throws NullPointerException.
   */
  public static Client provide(EngineModule module, ProgressProvider progressProvider,
      javax.inject.Provider<Collection<ProgressListener>> listeners, MetadataProvider<PlayerEngineItem> metadataProvider,
      ProgressPipe progressPipe) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPipeline(progressProvider, listeners, metadataProvider, progressPipe));
  }

  @Override
  public Client get() {
    // Arguments are evaluated left to right, so progressProvider, then metadataProvider, then
    // progressPipe are resolved before the call. The progressListeners provider is passed through
    // unresolved.
    return provide(module, progressProvider.get(), progressListeners, metadataProvider.get(), progressPipe.get());
  }
}
