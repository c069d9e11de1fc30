package app.di;

import app.client.ClientResult;
import control.ControllerWrapper;

/**
 * Only the static factory is given; being abstract, the class is never instantiated.
 */
public abstract class ServiceProvider implements pb.a_2 {
    public static ControllerWrapper provide(ControllerModule module,
                                            ClientResult client) {
        return nb.b_2.d(module.provideControllerWrapper(client));
    }
}
