/*
 * Handles a search response carrying books, authors and categories. It merges each part with the
 * SearchResult currently in the LiveData and computes a ListEvent for the change. It then posts,
 * in this order, the merged result, the list event and a success state. Failures post a failed
 * state and log the message.
 */
package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SearchResult
import net.privevo.reader.network.model.SearchQuery

class SearchCallback(
    private val query: String,
    private val result: MutableLiveData<SearchResult>,
    private val count: Int,
    private val lastListEvent: MutableLiveData<ListEvent>,
    private val requestState: MutableLiveData<RequestState>
) : ApolloCall.Callback<SearchQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        Log.e("GraphqlWebservice", e.message.toString())
    }

    override fun onResponse(response: Response<SearchQuery.Data>) {
        val searchResult = Transform.getSearchResult(query, response.data())
        val authors = searchResult.authors
        val mergedAuthors = Transform.getMergedAuthors(authors, result.value?.authors)
        val categories = searchResult.categories
        val mergedCategories = Transform.getMergedCategories(categories, result.value?.categories)
        val mergedLoadedBooks =
            Transform.getMerged(searchResult.books, result.value?.books)
        // Counts the books this merge added. For example, 20 books held before and 30 after
        // merging gives 10. A null previous list counts as 0.
        val addedCount = mergedLoadedBooks.size - (result.value?.books?.size ?: 0)
        // Gets the unmerged new page and the previous list, not the merged one, together with
        // count and addedCount.
        val listEvent = Transform.getListEvent(
            searchResult.books, result.value?.books ?: emptyList(), count, addedCount
        )
        // The fresh SearchResult is reused to carry the merged lists before it is posted.
        searchResult.books = mergedLoadedBooks
        searchResult.authors = mergedAuthors
        searchResult.categories = mergedCategories
        result.postValue(searchResult)
        lastListEvent.postValue(listEvent)
        requestState.postValue(RequestState.success)
    }

}
