package credentials

import account.AuthCredential
import holder.ValueHolderProvider

/**
 * Subclasses supply provideHolder; CredentialsState backs it with a CredentialsStore.
 */
abstract class BaseCredentialsState : ValueHolderProvider<AuthCredential>
