/*
 * Turns the result of the add-book-to-lists mutation into a RequestState. Transport failures and
 * GraphQL errors post a failed state. A clean response posts success, runs the app review check
 * for listType and clears the Apollo cache.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.AddBookToListMutation

internal class AddBookToListsCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice,
    private val listType: String,
) : ApolloCall.Callback<AddBookToListMutation.Data>() {

    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<AddBookToListMutation.Data>) {
        if (response.hasErrors()) {
            // Only the first error's message is passed on; a null or empty error list yields a
            // failed state with a null message.
            requestState.postValue(RequestState.failed(response.errors?.firstOrNull()?.message))
            return
        }
        requestState.postValue(RequestState.success)
        webservice.checkForAppReviewRequest(listType)
        webservice.clearApolloCache()
    }
}
