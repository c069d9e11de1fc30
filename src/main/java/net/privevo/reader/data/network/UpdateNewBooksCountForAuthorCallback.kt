package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.UpdateNewBooksCountForAuthorMutation

/**
 * Posts only the request state and, on success, the refresh flag; no cache is cleared here.
 */
class UpdateNewBooksCountForAuthorCallback(
    private val requestState: MutableLiveData<RequestState>
) : a_2.a_3<UpdateNewBooksCountForAuthorMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: p_2<UpdateNewBooksCountForAuthorMutation.Data>) {
        // b() yields the response payload, if any
        val isSuccess =
            response.b()?.updateNewBooksCountForAuthor()?.success()
                ?: false
        if (isSuccess) {
            requestState.postValue(RequestState.success)
            PrivevoSettings.setRefreshMyPrivevoScreen(true)
        } else {
            requestState.postValue(RequestState.failed)
        }
    }

}
