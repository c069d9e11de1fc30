/*
 * Wraps whichever PlayerController the graph provides in a PlayerControllerWrapper, kept as one
 * instance per LocalScope.
 */
package app.inject.factory

import app.player.interactor.PlayerController
import app.player.interactor.PlayerControllerWrapper
import dagger.Module
import dagger.Provides

@Module
class ControllerFactory {

    @LocalScope
    @Provides
    fun wrapController(controller: PlayerController) = PlayerControllerWrapper(controller)
}
