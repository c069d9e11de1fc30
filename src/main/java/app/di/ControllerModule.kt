/*
 * Provides a ControllerWrapper built around the given ClientResult.
 */
package app.di

import emitter.ClientResult
import control.ControllerWrapper

class ControllerModule {
    fun provideControllerWrapper(controller: ClientResult): ControllerWrapper {
        return ControllerWrapper(controller)
    }
}
