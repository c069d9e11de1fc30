/*
 * Keeps a SessionRefresher in a private field and exposes nothing from it.
 */
package auth

import app.session.SessionRefresher

class AuthRepositoryHolder(authRepository: SessionRefresher) {
    private val repository = authRepository
}
