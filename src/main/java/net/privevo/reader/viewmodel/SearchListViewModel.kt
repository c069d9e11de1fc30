/*
 * Runs a search for ebooks and audiobooks side by side and exposes the results as LiveData for a
 * search screen. setSearchQuery shortens the query to empty when it is too short, clears old
 * results and paging state, then calls loadNextPage. loadNextPage asks the repository for a page
 * for each media type that mediaType allows. The inherited requestState and lastListEvent track
 * the ebook side, and separate audiobook fields mirror them. bookList, authorList and categoryList
 * are filled from the results, and two derived values control the visibility of trends and of an
 * empty-results message.
 */
package net.privevo.reader.viewmodel

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SearchResult
import net.privevo.reader.data.network.SearchHandler

/**
 * With mediaType -1 both kinds are queried, with 0 only ebooks and with 1 only audiobooks;
 * bookList shows ebooks only for 0 and audiobooks in every other case, including -1.
 */
class SearchListViewModel(
    private val mediaType: Int = -1,
    private val bookListRepository: Repository
) : AbstractBookListViewModel() {

    val searchResult = MutableLiveData<SearchResult>()
    val searchResultAudiobook = MutableLiveData<SearchResult>()

    val isSearchEmptyBooks = MutableLiveData<Boolean>()
    val isSearchEmptyAudiobooks = MutableLiveData<Boolean>()

    val requestStateAudiobook = MutableLiveData<RequestState>()

    val searchQuery = MutableLiveData<String>()

    private val searchHandler: SearchHandler = bookListRepository.getSearchHandler()
    private val searchHandlerAudiobooks: SearchHandler = bookListRepository.getSearchHandler()

    /**
     * Trends are visible while the ebook search counts as empty, which setSearchQuery sets for any
     * query shorter than minQueryLength.
     */
    val topTrendsVisibility: LiveData<Int> =
        isSearchEmptyBooks.map { if (it) VISIBLE else GONE }.distinctUntilChanged()

    val emptyResultsMessageVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        var latestRequestStateEbook: RequestState? = null
        var latestRequestStateAudio: RequestState? = null
        var latestSearchResultEbooks: SearchResult? = null
        var latestSearchResultAudioBooks: SearchResult? = null
        var latestSearchQuery: String? = null

        // Shown only when nothing was found, no request is pending and the query is not empty
        fun combine() {
            val numebooks = latestSearchResultEbooks?.books?.size ?: 0
            val numAudiobooks = latestSearchResultAudioBooks?.books?.size ?: 0
            val found = numebooks + numAudiobooks
            // Example: query "abc", both requests finished and 0 books from each gives found 0, so
            // the message is VISIBLE; with query "" it is GONE whatever was found.
            value = if (found > 0 || latestRequestStateEbook?.pending == true || latestRequestStateAudio?.pending == true || latestSearchQuery?.isEmpty() == true) GONE else VISIBLE
        }

        addSource(requestState) {
            latestRequestStateEbook = it
            combine()
        }
        addSource(requestStateAudiobook) {
            latestRequestStateAudio = it
            combine()
        }
        addSource(searchResult) {
            latestSearchResultEbooks = it
            combine()
        }
        addSource(searchResultAudiobook) {
            latestSearchResultAudioBooks = it
            combine()
        }
        addSource(searchQuery) {
            latestSearchQuery = it
            combine()
        }
    }.distinctUntilChanged()

    // PAGING begin
    private val lastListEventAudiobook = MutableLiveData<ListEvent>()
    override val bookList: MediatorLiveData<List<Book>> = MediatorLiveData()
    val authorList: MediatorLiveData<List<Author>> = MediatorLiveData()
    val categoryList: MediatorLiveData<List<Category>> = MediatorLiveData()
    // PAGING end

    init {
        if (mediaType == 0) {
            // Authors and categories below always come from the ebook result, whatever mediaType
            // is.
            bookList.addSource(searchResult) {
                bookList.value = it?.books
            }
        } else {
            bookList.addSource(searchResultAudiobook) {
                bookList.value = it?.books
            }
        }
        authorList.addSource(searchResult) {
            authorList.value = it?.authors
        }
        categoryList.addSource(searchResult) {
            categoryList.value = it?.categories
        }

        // setSearchQuery below sets both flags to true right after this, since the empty query
        // differs from the initial null value.
        isSearchEmptyBooks.value = UserAccount.getBookLanguage() == "de"
        isSearchEmptyAudiobooks.value = UserAccount.getBookLanguage() == "de"

        // This resets state and triggers a first loadNextPage with an empty query.
        setSearchQuery("")
    }

    /**
     * Audiobook requests are skipped while one is pending or after the last list event reported
     * the results as fully loaded.
     */
    private fun skipDataRequestAudiobook() = (requestStateAudiobook.value?.pending == true
            || lastListEventAudiobook.value?.isFullyLoaded == true)

    override fun loadNextPage() {
        val searchQuery = searchQuery.value ?: ""
        // Each media type is checked and skipped on its own, so one side can still load while the
        // other is pending.
        if (mediaType == -1 || mediaType == 0) {
            if(!skipDataRequest()) bookListRepository.loadSearchResultsPage(searchQuery, 12, 0, searchHandler, searchResult, lastListEvent, requestState)
        }
        if (mediaType == -1 || mediaType == 1) {
            if(!skipDataRequestAudiobook()) bookListRepository.loadSearchResultsPage(searchQuery, 12, 1, searchHandlerAudiobooks, searchResultAudiobook, lastListEventAudiobook, requestStateAudiobook)
        }
    }

    fun setSearchQuery(query: String) {
        // Any query shorter than minQueryLength becomes "", so "ab" is treated exactly like an
        // empty query and starts no real search.
        val reallyNewQuery = {
            val reallyNewQuery = query.length >= minQueryLength

            if (reallyNewQuery) {
                query
            } else {
                ""
            }
        }()

        // If the normalized query is unchanged, for example when "ab" is edited to "a" (both
        // become ""), nothing is reset or reloaded.
        if (reallyNewQuery == searchQuery.value) {
            return
        }

        isSearchEmptyBooks.value = reallyNewQuery.length < minQueryLength
        isSearchEmptyAudiobooks.value = reallyNewQuery.length < minQueryLength

        // This clears the lists inside the current SearchResult objects, so these assignments
        // alone don't notify observers.
        searchResult.value?.apply {
            books = emptyList()
            authors = emptyList()
            categories = emptyList()
        }
        searchResultAudiobook.value?.apply {
            books = emptyList()
        }

        // Fresh list events and null request states clear the fully-loaded and pending flags, so
        // skipDataRequestAudiobook lets loadNextPage request again.
        lastListEvent.value = ListEvent(isFullyLoaded = false)
        lastListEventAudiobook.value = ListEvent(isFullyLoaded = false)
        searchQuery.value = reallyNewQuery
        requestState.value = null
        requestStateAudiobook.value = null
        loadNextPage()
    }

    companion object {
        /**
         * This is the minimum query length in characters; shorter input is searched as "".
         */
        private const val minQueryLength = 3
    }
}
