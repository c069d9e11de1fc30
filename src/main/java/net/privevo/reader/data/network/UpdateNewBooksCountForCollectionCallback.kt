/*
 * Turns the reply to the mutation that updates a collection's new-books count into a RequestState
 * on the LiveData it was given. On success it also sets PrivevoSettings' refresh flag for the
 * MyPrivevo screen.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.UpdateNewBooksCountForCollectionMutation

/**
 * Posts only the request state and, on success, the refresh flag; no cache is cleared here.
 */
class UpdateNewBooksCountForCollectionCallback(
    private val requestState: MutableLiveData<RequestState>
) : ApolloCall.Callback<UpdateNewBooksCountForCollectionMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        // A request or parse failure posts the exception's message, which can be null.
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<UpdateNewBooksCountForCollectionMutation.Data>) {
        // A missing data block, a missing field or a null flag all fall to the elvis default and
        // count as failure.
        val isSuccess =
            response.data()?.updateNewBooksCountForCollection()?.success()
                ?: false
        if (isSuccess) {
            // postValue can be called from whatever thread delivers the callback.
            requestState.postValue(RequestState.success)
            // Only a confirmed success marks the screen for refresh; a failure leaves the flag as
            // it was.
            PrivevoSettings.setRefreshMyPrivevoScreen(true)
        } else {
            requestState.postValue(RequestState.failed)
        }
    }

}
