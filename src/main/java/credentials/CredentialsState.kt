/*
 * Adapts a CredentialsStore into a ValueHolder whose reads and writes go straight to the store's
 * credential property. provideHolder returns the same holder on each call, so all callers share
 * it.
 */
package credentials

import network.auth.CredentialsStore
import auth.AuthCredential
import holder.ValueHolder

class CredentialsState(private val credentialsStore: CredentialsStore) : BaseCredentialsState() {
    private val state: ValueHolder<AuthCredential?> =
        CallbackState(
            {
                credentialsStore.credential
            },
            { value: AuthCredential? ->
                credentialsStore.credential = value
            }
        )

    override fun provideHolder(): ValueHolder<AuthCredential?> {
        return state
    }
}
