package app.inject.factory;

import data.Repository;
import http.protocol.EventFlow;

public final class RepositoryFactory implements pb.a_2<Repository> {
  private final ClientFactory module;

  private final pb.a_2<EventFlow> source;

  public RepositoryFactory(ClientFactory module, pb.a_2<EventFlow> source) {
    this.module = module;
    this.source = source;
  }

  public static RepositoryFactory create(ClientFactory module, pb.a_2<EventFlow> source) {
    return new RepositoryFactory(module, source);
  }

  public static Repository provideRepository(ClientFactory module, EventFlow source) {
    return nb.b_2.d(module.createLoader(source));
  }

  @Override
  public Repository get() {
    // The event flow is fetched from its source on every get(), before the loader is built from
    // it.
    return provideRepository(module, source.get());
  }
}
