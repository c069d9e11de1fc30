/*
 * Starts a sync login by calling UserAccount.login with no arguments.
 */
package net.privevo.reader.data.network

import net.privevo.core.bridge.UserAccount

internal fun loginForSync() {
    UserAccount.login()
}
