/*
 * Turns the borrow-book mutation result into a RequestState. A first error reading "Shelf space
 * limit reached" is reported with that text, and other errors are reported as a plain failure.
 * Success also sets the PrivevoSettings refresh flag for the My Privevo screen. Every onResponse
 * path clears the Apollo cache, but onFailure does not.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.BorrowBookMutation

internal class BorrowBookCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice,
) : ApolloCall.Callback<BorrowBookMutation.Data>() {

    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<BorrowBookMutation.Data>) {
        if (response.hasErrors() && response.errors?.get(0)?.message == "Shelf space limit reached") {
            requestState.postValue(RequestState.failed("Shelf space limit reached"))
            webservice.clearApolloCache()
            return;
        }
        if (response.hasErrors()) {
            requestState.postValue(RequestState.failed)
        } else {
            // The refresh flag is set before success is posted, so it is already in place when
            // observers see the success state.
            PrivevoSettings.setRefreshMyPrivevoScreen(true)
            requestState.postValue(RequestState.success)
        }
        webservice.clearApolloCache()
    }
}
