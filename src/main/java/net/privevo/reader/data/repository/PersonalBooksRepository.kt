/*
 * Wraps the shared Repository for personal book list screens, passing through offline and child
 * mode flags, borrowed books, list removal and list lookup. It also builds paged flows of books.
 * Each paging source writes into LiveData the caller supplies, so the caller observes list
 * details, the count and the request state alongside the paged books.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState

class PersonalBooksRepository(private val repository: Repository) {

    val offlineMode: MutableLiveData<Boolean> = repository.offlineMode

    fun childMode(): MutableLiveData<Boolean> = repository.childMode

    val borrowedBooksLiveData: MutableLiveData<PersonalList> = repository.getBorrowedBooksLiveData()

    /**
     * The first load asks for 20 items whatever pageSize is. The factory makes a fresh source on
     * each invalidation, so booksCount is posted again after every refresh.
     */
    fun getPersonalBooksList(
        listId: String,
        pageSize: Int,
        resultLiveData: MutableLiveData<PersonalList>,
        booksCount: MutableLiveData<Int>,
        requestState: MutableLiveData<RequestState>,
        isBorrowedList: Boolean
    ): Flow<PagingData<Book>> =
        Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = 20),
            pagingSourceFactory = {
                PersonalBookListPagingSource(repository, listId, resultLiveData, booksCount, requestState, isBorrowedList)
            }
        ).flow

    fun removePersonalList(listId: String, requestState: MutableLiveData<RequestState>) {
        repository.removePersonalList(listId, requestState)
    }

    fun personalListLiveData(personalListId: String): MutableLiveData<PersonalList> {
        return repository.getPersonalListLiveData(personalListId)
    }

}
