package network.auth

import api.error.SourceCredentialUninitializedError
import app.api.ApiResult

/**
 * The refresh handler the client uses when its configuration names none: it refreshes through the
 * handler registered last (the OAuth one, when an auth configuration is given).
 */
object DefaultHandlers {
    @Volatile
    private var registered: AuthHandler? = null

    fun register(handler: AuthHandler?) {
        registered = handler
    }

    val defaultCredentialsRefreshHandler = AuthHandler { currentCredential ->
        registered?.refresh(currentCredential) ?: ApiResult.Error(SourceCredentialUninitializedError())
    }
}
