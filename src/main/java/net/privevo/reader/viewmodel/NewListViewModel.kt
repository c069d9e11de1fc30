/*
 * Creates or renames a personal list through Repository and reports both calls into one
 * requestState. Only renameList uses the listId given at construction.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RequestState

class NewListViewModel(var listId: String, var webservices: Repository) {

    val requestState = MutableLiveData<RequestState>()

    fun createList(name: String, description: String?) {
        webservices.createPersonalList(name, description, requestState)
    }

    fun renameList(name: String) {
        webservices.renamePersonalList(listId, name, requestState)
    }
}
