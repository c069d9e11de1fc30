package app.di;

import player.progress.ProgressPipe;

/**
 * Supplies a ProgressPipe from the module alone; each get() asks the module anew, with no caching
 * here.
 */
public final class CacheProvider implements pb.a_2 {
  private final EngineModule module;

  public CacheProvider(EngineModule module) {
    this.module = module;
  }

  public static CacheProvider create(EngineModule module) {
    return new CacheProvider(module);
  }

  public static ProgressPipe provide(EngineModule module) {
    return nb.b_2.d(module.providePipe());
  }

  @Override
  public ProgressPipe get() {
    return provide(module);
  }
}
