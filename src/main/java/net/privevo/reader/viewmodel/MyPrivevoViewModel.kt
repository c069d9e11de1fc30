/*
 * Loads the user's personal lists and user data from the catalog repository. Construction triggers
 * reload at once; reload updates the lists through requestState and forces a corelib sync.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.CorelibWebservice

class MyPrivevoViewModel(private val catalogRepository: Repository, val corelibWebservice: CorelibWebservice) : ViewModel() {

    val requestState = MutableLiveData<RequestState>()

    val personalLists: MutableLiveData<List<Any>> = catalogRepository.getPersonalLists()

    /**
     * This runs after requestState is initialized; if it moved above that declaration, reload
     * would read a null requestState.
     */
    init {
        reload()
    }

    val user: MutableLiveData<User?> = catalogRepository.getUserLiveData()

    fun reload() {
        // A null state means no request has run yet, so the update goes ahead.
        if (requestState.value?.pending == true) {
            return
        }
        catalogRepository.updatePersonalLists(requestState)
        syncCorelib()
    }

    fun syncCorelib() {
        corelibWebservice.sync(true)
    }
}
