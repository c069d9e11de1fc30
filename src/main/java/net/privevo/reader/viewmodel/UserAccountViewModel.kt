/*
 * Gives the account screen the current user and account actions; logout and sync go straight to
 * the corelib service, while account deletion goes through the repository.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.CorelibWebservice

class UserAccountViewModel(val corelibService: CorelibWebservice, val repository: Repository) : ViewModel() {

    /**
     * This is the same LiveData instance the service holds, so its updates show here with no
     * copying.
     */
    val user: MutableLiveData<User?> = corelibService.user

    val requestStateDeleteAccount = MutableLiveData<RequestState>()

    /**
     * Delete user's account
     */
    fun deleteUserAccount() {
        repository.deleteUserAccount(requestStateDeleteAccount)
    }

    /**
     * Logout
     */
    fun logout() {
        corelibService.logout()
    }

    fun sync() {
        corelibService.sync(true)
    }
}
