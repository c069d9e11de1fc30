package app.session


import auth.AuthCredential
/**
 * Abstraction for session store implementations,
 * providing a contract for accessing and mutating the current session.
 */
interface SessionStore {
    /**
     * Get the current session credential.
     * @return The current AuthCredential, or null if no session exists
     */
    fun getSession(): auth.AuthCredential?

    /**
     * Set or clear the current session credential.
     * @param session The AuthCredential to store, or null to clear the session
     */
    fun setSession(session: auth.AuthCredential?)
}
