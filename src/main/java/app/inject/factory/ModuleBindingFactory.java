package app.inject.factory;

import app.player.interactor.PlayerController;
import app.player.interactor.PlayerControllerWrapper;

/**
 * Offers only a static method that wraps a controller through the module.
 */
public final class ModuleBindingFactory implements pb.a_2 {
  public static PlayerControllerWrapper provideBinding(ControllerFactory module,
      PlayerController controller) {
    return nb.b_2.d(module.wrapController(controller));
  }
}
