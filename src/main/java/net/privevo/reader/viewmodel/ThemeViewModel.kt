/*
 * Loads one theme's details into liveData on construction and builds a paged book list for the
 * same theme, with both filtered by mediaTypeFilter. Books are fetched 20 per page, and the
 * repository also reports the book count through booksCountLiveData.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.data.repository.ThemeRepository

class ThemeViewModel(
    themeId: String,
    repo: ThemeRepository,
    val corelibWebservice: CorelibWebservice,
    val mediaTypeFilter: MediaTypeFilter,
) : BasePagingBookListViewModel() {

    val liveData = MutableLiveData<Theme>()

    init {
        repo.getThemeDetails(themeId, liveData, mediaTypeFilter)
    }

    override var pagingBookList: Flow<PagingData<Book>>? = initializePagingList(repo.getThemeBooks(themeId, LIST_PAGE_SIZE, booksCountLiveData, mediaTypeFilter))

    companion object {
        const val LIST_PAGE_SIZE = 20
    }
}
