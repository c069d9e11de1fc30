package app.di3;

import actor.ActorRepositoryHolder;
import injection.Provider;
import injection.internal.Preconditions;
import repository.actor.ActorRepository;

public final class ProvideKfFactory implements Provider<ActorRepositoryHolder> {
  /**
   * Wraps the ActorRepository type that ProvideFgFactory builds. The result passes through
   * checkProvidesNotNull.
   */
  public static ActorRepositoryHolder provide(InteractorModule instance,
      ActorRepository repository) {
    return Preconditions.checkProvidesNotNull(instance.provideActorInteractor(repository));
  }
}
