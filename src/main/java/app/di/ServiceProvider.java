/*
 * Only a static factory: it wraps a ClientResult in a ControllerWrapper via ControllerModule.
 * Being abstract, it cannot be instantiated itself.
 */
package app.di;

import emitter.ClientResult;
import control.ControllerWrapper;

public abstract class ServiceProvider implements javax.inject.Provider {
    public static ControllerWrapper provide(ControllerModule module,
                                            ClientResult client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideControllerWrapper(client));
    }
}
