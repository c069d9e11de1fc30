package app.inject.factory;

import android.content.Context;
import data.Repository;
import app.playback2.ExoPlayerPlaybackHandler;
import http.protocol.EventFlow;

/**
 * Builds the ExoPlayer playback handler from a context, an event flow and a repository. The three
 * sources are asked on every get().
 */
public final class ProgressStoreFactory implements pb.a_2<ExoPlayerPlaybackHandler> {
  private final PlaybackModule module;

  private final pb.a_2<Context> contextSource;

  private final pb.a_2<EventFlow> entitySource;

  private final pb.a_2<Repository> converterSource;

  public ProgressStoreFactory(PlaybackModule module, pb.a_2<Context> contextSource,
      pb.a_2<EventFlow> entitySource, pb.a_2<Repository> converterSource) {
    this.module = module;
    this.contextSource = contextSource;
    this.entitySource = entitySource;
    this.converterSource = converterSource;
  }

  public static ProgressStoreFactory create(PlaybackModule module,
      pb.a_2<Context> contextSource, pb.a_2<EventFlow> entitySource,
      pb.a_2<Repository> converterSource) {
    return new ProgressStoreFactory(module, contextSource, entitySource, converterSource);
  }

  public static ExoPlayerPlaybackHandler provideProgressStore(PlaybackModule module,
      Context contextSource, EventFlow entitySource, Repository converterSource) {
    return nb.b_2.d(module.createPlaybackHandler(contextSource, entitySource, converterSource));
  }

  @Override
  public ExoPlayerPlaybackHandler get() {
    // Arguments are evaluated left to right, so the context comes first. A failing source stops
    // the ones after it.
    return provideProgressStore(module, contextSource.get(), entitySource.get(), converterSource.get());
  }
}
