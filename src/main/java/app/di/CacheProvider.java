/*
 * Supplies the ProgressPipe built by EngineModule.providePipe. Nothing here caches it, so each
 * get() asks the module again.
 */
package app.di;

import player.progress.ProgressPipe;

public final class CacheProvider implements javax.inject.Provider {
  private final EngineModule module;

  public CacheProvider(EngineModule module) {
    this.module = module;
  }

  public static CacheProvider create(EngineModule module) {
    return new CacheProvider(module);
  }

  /**
   * A null from providePipe is turned into a NullPointerException here.
   */
  public static ProgressPipe provide(EngineModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePipe());
  }

  @Override
  public ProgressPipe get() {
    return provide(module);
  }
}
