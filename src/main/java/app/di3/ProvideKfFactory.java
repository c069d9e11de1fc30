/*
 * Wraps an ActorRepository in the module's ActorRepositoryHolder, with a null check on the result.
 */
package app.di3;

import repository.ActorRepository;
import actor.ActorRepositoryHolder;
import dagger.internal.Preconditions;

public final class ProvideKfFactory {
  public static ActorRepositoryHolder provide(InteractorModule instance,
      ActorRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideActorInteractor(repository));
  }
}
