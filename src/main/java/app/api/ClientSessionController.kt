/*
 * Declares an internal AuthController that takes an auth holder and the event relay.
 */
package app.api

import app.events2.EventRelay
import auth.AuthRepositoryHolder

internal class ClientSessionController(
    private val authInteractor: AuthRepositoryHolder,

    private val clientInteractor: EventRelay
) : AuthController
