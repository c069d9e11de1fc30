package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SearchResult
import net.privevo.reader.network.model.SearchQuery

/**
 * Books-only search; each response is merged into the books already held in results, so later
 * responses extend the list.
 */
class SearchBooksCallback(
    private val query: String,
    private val results: MutableLiveData<SearchResult>,
    private val requestState: MutableLiveData<RequestState>
) : a_2.a_3<SearchQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        Log.e("GraphqlWebservice", e.message.toString())
    }

    override fun onResponse(response: p_2<SearchQuery.Data>) {
        // b() yields the response payload, if any
        val searchResult = Transform.getSearchResultBooks(query, response.b())
        // Only books are merged; any other fields come from this response alone. With no earlier
        // result, the merge receives null.
        searchResult.books = Transform.getMerged(searchResult.books, results.value?.books)
        results.postValue(searchResult)
        requestState.postValue(RequestState.success)
    }

}
