/*
 * Wraps the shared Repository for a speaker screen. It re-exposes the offline-mode LiveData and
 * the saved sorting setting, and turns a speaker id into a paged Flow of books whose loading is
 * done by SpeakerPagingSource.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Speaker

class SpeakerRepository(
    private val repository: Repository,
    private val settingsRepository: SettingsRepository
) {
    val offlineMode: MutableLiveData<Boolean> = repository.offlineMode
    val sorting = settingsRepository.sorting

    fun getSpeakerBooks(
        id: String,
        pageSize: Int,
        resultLiveData: MutableLiveData<Speaker>,
        sorting: String,
        requestState: MutableLiveData<RequestState>,
        booksCount: MutableLiveData<Int>,
        newBooksCount: MutableLiveData<Int>
    ): Flow<PagingData<Book>> {
        // The factory runs again on every invalidation, so each refresh gets a fresh
        // SpeakerPagingSource; inside it, sorting is the parameter, which shadows the sorting
        // property.
        return Pager(PagingConfig(pageSize = pageSize, initialLoadSize = 10),
            pagingSourceFactory = {
                SpeakerPagingSource(repository, id, resultLiveData, sorting, booksCount, requestState, newBooksCount)
            }).flow
    }
}
