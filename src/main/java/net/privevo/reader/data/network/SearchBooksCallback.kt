/*
 * Handles a book search response by converting it with Transform into a SearchResult and merging
 * its books with those already held in the results LiveData before posting. Failures post a failed
 * state and log the message.
 */
package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SearchResult
import net.privevo.reader.network.model.SearchQuery

class SearchBooksCallback(
    private val query: String,
    private val results: MutableLiveData<SearchResult>,
    private val requestState: MutableLiveData<RequestState>
) : ApolloCall.Callback<SearchQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        Log.e("GraphqlWebservice", e.message.toString())
    }

    override fun onResponse(response: Response<SearchQuery.Data>) {
        val searchResult = Transform.getSearchResultBooks(query, response.data())
        // results.value holds only what the main thread has already applied, so this merge misses
        // any earlier result that was posted but not yet dispatched.
        searchResult.books = Transform.getMerged(searchResult.books, results.value?.books)
        results.postValue(searchResult)
        requestState.postValue(RequestState.success)
    }

}
