package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState

class BottomSheetCustomListViewModel(val listId: String, private val repo: Repository): ViewModel() {
    val personalList: MutableLiveData<PersonalList> = repo.getPersonalListLiveData(listId)
    val requestState: MutableLiveData<RequestState> = MutableLiveData()

    /**
     * Remove the list with the given ID.
     *
     * @param listId ID of the personal list.
     */
    fun removeList(listId: String) {
        // A fresh LiveData is passed in, so this method does not observe the removal's outcome and
        // does not update requestState.
        repo.removePersonalList(listId, MutableLiveData())
    }
}
