/*
 * Hands out the Context held by a ContextHolder. Each get call reads module.getContext() again,
 * and checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package app.inject.factory;

import android.content.Context;

public final class ContextFactory implements javax.inject.Provider<Context> {
  private final ContextHolder module;

  public ContextFactory(ContextHolder module) {
    this.module = module;
  }

  public static ContextFactory create(ContextHolder module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ContextHolder module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
