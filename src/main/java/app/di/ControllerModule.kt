package app.di

import control.ControllerWrapper
import emitter.ClientResult

class ControllerModule {
    /**
     * Each call wraps the given controller in a new ControllerWrapper.
     */
    fun provideControllerWrapper(controller: ClientResult): ControllerWrapper {
        return ControllerWrapper(controller)
    }
}
