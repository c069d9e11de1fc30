/*
 * Gives author screens one entry point over Repository and SettingsRepository. It builds Pager
 * flows for an author's books and for favourite authors, and passes follow toggling, list search,
 * detail loading and new-count clearing straight to Repository. Most results reach callers through
 * the MutableLiveData they pass in, not through return values.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.ListOfAuthors
import net.privevo.reader.data.model.RequestState

class AuthorRepository(
    internal val repository: Repository,
    private val settingsRepository: SettingsRepository
) {
    val offlineMode: MutableLiveData<Boolean> = repository.offlineMode
    /**
     * getAuthorBooks takes its own sorting argument and does not read this property.
     */
    var sorting: LiveData<String> = settingsRepository.sorting

    fun getAuthorBooks(
        id: String,
        pageSize: Int,
        sorting: LiveData<String>,
        bookCountLiveData: MutableLiveData<Int>,
        newBooksCountLiveData: MutableLiveData<Int>,
    ): Flow<PagingData<Book>> {
        // The first load asks for 10 items whatever pageSize is. Because getNextKey compares
        // against that loadSize, a full first page of 10 still continues.
        return Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = 10),
            pagingSourceFactory = {
                AuthorPagingSource(repository, id, sorting, bookCountLiveData, newBooksCountLiveData)
            }
        ).flow
    }

    fun getFavoriteAuthors(
        id: String,
        pageSize: Int,
        authorsCount: MutableLiveData<Int>
    ): Flow<PagingData<Author>> {
        return Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = 20),
            pagingSourceFactory = {
                FavoriteAuthorsPagingSource(id, repository, authorsCount)
            }
        ).flow
    }

    fun toggleFollow(author: MutableLiveData<Author>, requestState: MutableLiveData<RequestState>) {
        repository.toggleAuthorFollowed(author, requestState)
    }

    fun setSortingModeByNewTemporary() {
        // Sets the sort mode to "NEW" through the settings repository's temporary setter.
        settingsRepository.setSortingModeTemporary("NEW")
    }

    fun getAuthorsListLiveData(
        searchQuery: String?
    ): MutableLiveData<ListOfAuthors> = repository.getAuthorsListLiveData(searchQuery)

    fun getAuthorDetails(
        authorId: String,
        author: MutableLiveData<Author>,
        sorting: String,
        requestState: MutableLiveData<RequestState>
    ) {
        // This is the same call the paging source makes, but with limit 1 and offset 0, so the
        // details come back with at most one book.
        return repository.getAuthor(authorId, author, 1, 0, sorting, requestState)
    }

    fun clearNewBooksCount(authorId: String) {
        repository.clearNewBooksCountForAuthor(authorId)
    }
}
