/*
 * Contract that supplies a holder whose AuthCredential value may be null.
 */
package holder



import auth.AuthCredential
interface ValueHolderProvider {
    fun provideHolder(): ValueHolder<AuthCredential?>
}
