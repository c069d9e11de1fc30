package credentials

import account.AuthCredential
import holder.ValueHolder
import storage.CredentialsStore

class CredentialsState(private val credentialsStore: CredentialsStore) : BaseCredentialsState() {
    /**
     * No copy is held: each read calls getCredentials and each write calls setCredentials.
     */
    private val state: ValueHolder<AuthCredential> =
        CallbackState(
            {
                credentialsStore.getCredentials()
            },
            { value: AuthCredential ->
                credentialsStore.setCredentials(value)
            }
        )

    /**
     * Always returns the same holder, so all callers share one channel.
     */
    override fun provideHolder(): ValueHolder<AuthCredential> {
        return state
    }
}
