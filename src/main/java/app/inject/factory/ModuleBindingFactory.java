/*
 * Holds only a static helper that wraps a given PlayerController through
 * ControllerFactory.wrapController and throws NullPointerException on a null wrapper.
 */
package app.inject.factory;

import app.player.interactor.PlayerController;
import app.player.interactor.PlayerControllerWrapper;

public final class ModuleBindingFactory {
  public static PlayerControllerWrapper provideBinding(ControllerFactory module,
      PlayerController controller) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.wrapController(controller));
  }
}
