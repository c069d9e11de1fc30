/*
 * Turns the result of adding a book to a predefined list, named by listIdentifier, into a
 * RequestState. The "BORROWED" list takes its own branch, which singles out the shelf-limit error
 * and returns without the review check or cache clearing. Every other list posts failed on any
 * error, or success followed by the review check and cache clearing.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.AddBookToPredefinedListMutation

internal class AddBookToPredefinedListCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val listIdentifier: String,
    private val webservice: GraphqlWebservice,
) : ApolloCall.Callback<AddBookToPredefinedListMutation.Data>() {

    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<AddBookToPredefinedListMutation.Data>) {
        // Example: for "BORROWED" with a first error reading "Shelf space limit reached", the
        // failed state carries that text; any other error posts the plain failed state.
        if (listIdentifier == "BORROWED"){
            if (response.hasErrors() &&
                response.errors?.get(0)?.message == "Shelf space limit reached"
            ) {
                requestState.postValue(RequestState.failed("Shelf space limit reached"))
            }
            else {
                if (response.hasErrors()) {
                    requestState.postValue(RequestState.failed)
                } else {
                    requestState.postValue(RequestState.success)
                }
            }
            return
        }

        if (response.hasErrors()) {
            requestState.postValue(RequestState.failed)
            return
        }
        requestState.postValue(RequestState.success)
        webservice.checkForAppReviewRequest(listIdentifier)
        webservice.clearApolloCache()
    }
}
