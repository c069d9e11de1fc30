/*
 * Assembles an ExoPlayerPlaybackHandler from three injected inputs, a Context, an OkHttpClient and
 * a CoverLoader, and hands them to PlaybackModule.createPlaybackHandler. The three providers stay
 * unresolved until get is called, so building this factory creates none of them. The static
 * provideProgressStore does the same work for callers that already hold the values.
 */
package app.inject.factory;

import android.content.Context;
import engine.CoverLoader;
import app.playback2.ExoPlayerPlaybackHandler;
import okhttp3.OkHttpClient;

public final class ProgressStoreFactory implements javax.inject.Provider<ExoPlayerPlaybackHandler> {
  private final PlaybackModule module;

  private final javax.inject.Provider<Context> contextSource;

  private final javax.inject.Provider<OkHttpClient> entitySource;

  private final javax.inject.Provider<CoverLoader> converterSource;

  public ProgressStoreFactory(PlaybackModule module, javax.inject.Provider<Context> contextSource,
      javax.inject.Provider<OkHttpClient> entitySource, javax.inject.Provider<CoverLoader> converterSource) {
    this.module = module;
    this.contextSource = contextSource;
    this.entitySource = entitySource;
    this.converterSource = converterSource;
  }

  public static ProgressStoreFactory create(PlaybackModule module,
      javax.inject.Provider<Context> contextSource, javax.inject.Provider<OkHttpClient> entitySource,
      javax.inject.Provider<CoverLoader> converterSource) {
    return new ProgressStoreFactory(module, contextSource, entitySource, converterSource);
  }

  public static ExoPlayerPlaybackHandler provideProgressStore(PlaybackModule module,
      Context contextSource, OkHttpClient entitySource, CoverLoader converterSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPlaybackHandler(contextSource, entitySource, converterSource));
  }

  @Override
  public ExoPlayerPlaybackHandler get() {
    // Providers are resolved left to right (context, client, then loader) before the module is
    // called. A null handler throws NullPointerException.
    return provideProgressStore(module, contextSource.get(), entitySource.get(), converterSource.get());
  }
}
