package net.privevo.reader.viewmodel

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.ListOfAuthors
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.repository.AuthorRepository

class FavoriteAuthorsViewModel(val repo: AuthorRepository, listId: String?) : BasePagingAuthorsViewModel() {

    companion object {
        const val LIST_PAGE_SIZE = 20
    }

    private val listId: MutableLiveData<String> = MutableLiveData(listId)

    val requestState: MutableLiveData<RequestState> = MutableLiveData()

    init {
        // The app's own link (privevo://favorite-authors) carries no list id: it is looked up.
        if (listId.isNullOrEmpty()) {
            repo.repository.getFavoriteAuthorsListId(this.listId, requestState)
        }
    }

    /**
     * A null listId becomes an empty string here, while the paging request below waits for the
     * listId LiveData to hold an id (the looked-up one when none was given).
     */
    val favoriteAuthors: MutableLiveData<ListOfAuthors> = repo.getAuthorsListLiveData(listId ?: "")

    /**
     * Built once at construction; its pages load from the first non-empty list id, the given one
     * or the one looked up.
     */
    override var pagingAuthorsList: Flow<PagingData<Author>>? = initializeAuthorsPagingList(flow {
        val id = this@FavoriteAuthorsViewModel.listId.asFlow().first { !it.isNullOrEmpty() }
        emitAll(repo.getFavoriteAuthors(id = id, pageSize = LIST_PAGE_SIZE, authorsCount = authorsCountLiveData))
    })

    var scrollState: Parcelable? = null
}
