package net.privevo.reader.viewmodel

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.ListOfAuthors
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.repository.AuthorRepository

class FavoriteAuthorsViewModel(val repo: AuthorRepository, listId: String?) : BasePagingAuthorsViewModel() {

    companion object {
        const val LIST_PAGE_SIZE = 20
    }

    private val listId: MutableLiveData<String?> = MutableLiveData(listId)

    val requestState: MutableLiveData<RequestState> = MutableLiveData()

    /**
     * A null listId becomes an empty string here, while the paging request below reads the same
     * value from the listId LiveData.
     */
    val favoriteAuthors: MutableLiveData<ListOfAuthors> = repo.getAuthorsListLiveData(listId ?: "")

    /**
     * Built once from the list id at construction, so later changes to listId do not rebuild this
     * flow.
     */
    override var pagingAuthorsList: Flow<PagingData<Author>>? = initializeAuthorsPagingList(repo.getFavoriteAuthors(id = this.listId.value ?: "", pageSize = LIST_PAGE_SIZE, authorsCount = authorsCountLiveData))

    var scrollState: Parcelable? = null
}
