/*
 * Builds the auth controller from an optional auth holder and an event relay; a null holder
 * returns null before the relay Provider is ever asked.
 */
package app.di3

import app.api.AuthController
import app.api.ClientSessionController
import auth.AuthRepositoryHolder
import app.events2.EventRelay
import javax.inject.Provider

public class AuthFlowModule {

    fun provideAuthFlow(
        authInteractor: AuthRepositoryHolder?,
        clientInteractor: Provider<EventRelay>
    ): AuthController? {
        return ClientSessionController(
            authInteractor ?: return null,
            clientInteractor.get()
        )
    }
}
