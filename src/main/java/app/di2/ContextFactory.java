/*
 * Supplies the Context held by a ContextHolder, both through a static call and as a Provider whose
 * get asks the holder again on every call.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider {
  private final ContextHolder factoryInstance;

  public ContextFactory(ContextHolder instance) {
    factoryInstance = instance;
  }

  public static ContextFactory create(ContextHolder instance) {
    return new ContextFactory(instance);
  }

  public static Context provideContext(ContextHolder instance) {
    // Throws if the holder returns null.
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }

  @Override
  public Context get() {
    return provideContext(factoryInstance);
  }
}
